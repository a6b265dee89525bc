/*
 * Handles a button click according to the action code given at construction: 0 opens a dialog
 * listing each distinct card face of the current deck, 1 sends DrawAction through the activity's
 * session, and any other code sends PassAction. The catalog dialog is built on the first open and
 * stored in activity.activeDialog, and later clicks only show it again, so its contents come from
 * the deck as it was at that first build. Building the list multiplies faces by the deck's copies,
 * applies or appends substitutions according to the deck flags, sorts the result and then drops
 * duplicates.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.GridView;

import com.pritenor.hotdeath.GameActivity;
import com.pritenor.hotdeath.R;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.NoSuchElementException;
import kotlin.collections.CollectionsKt;

public final class ButtonClickListener implements View.OnClickListener {
    public final int action;

    public final GameActivity activity;

    public ButtonClickListener(final GameActivity activity, final int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        switch (action) {
            case 0 -> {
                final var state = activity.currentState();
                // With no current state the click does nothing.
                if (state != null) {
                    var dialog = activity.activeDialog;

                    if (dialog == null) {
                        dialog = new Dialog(activity);
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.setContentView(R.layout.dlg_card_catalog);

                        // The deck rule supplies copies and the three flags that steer the
                        // substitution step below.
                        final var rule = state.deck;
                        final List substitutions = PlayerRef.substitutions;
                        final ArrayList<CardFace> allCards = new ArrayList<>();
                        final int copies = rule.copies;
                        // Colored cards: zeros once per copy, every other value twice per copy.
                        for (final CardColor color : CardColor.COLORS) {
                            for (final Object entry : PlayerRef.cardValues) {
                                final CardValue value = (CardValue) entry;
                                final int count;
                                // With copies = 2, each color gets its zero twice and every other
                                // value four times.
                                if (value == CardValue.ZERO) {
                                    count = copies;
                                } else {
                                    count = copies * 2;
                                }
                                for (int n = 0; n < count; n++) {
                                    // Takes the first entry with this color and value whose id is
                                    // below FIRST_SPECIAL_ID. If no entry matches, the catalog
                                    // fails with NoSuchElementException.
                                    CardFace match = null;
                                    final EnumEntryIterator iterator = new EnumEntryIterator(CardFace.values());
                                    while (iterator.hasNext()) {
                                        final CardFace candidate = (CardFace) iterator.next();
                                        if (candidate.color == color && candidate.value == value && candidate.id < CardFace.FIRST_SPECIAL_ID) {
                                            match = candidate;
                                            break;
                                        }
                                    }
                                    if (match == null) {
                                        throw new NoSuchElementException("Collection contains no element matching the predicate.");
                                    }
                                    allCards.add(match);
                                }
                            }
                        }
                        // Wild and wild draw four each get copies × 4 entries, so copies = 2 adds
                        // 8 of each.
                        final int colorlessCount = copies * 4;
                        for (int n = 0; n < colorlessCount; n++) {
                            allCards.add(CardFace.WILD);
                        }
                        for (int n = 0; n < colorlessCount; n++) {
                            allCards.add(CardFace.WILD_DRAW_FOUR);
                        }
                        // applySubstitutions takes precedence: when it is set, addSubstitutes is
                        // not checked.
                        if (rule.applySubstitutions) {
                            // Replace up to min(count, copies) matching cards, starting from the end of the list.
                            for (final Substitution substitution : (List<Substitution>) substitutions) {
                                // Matches are replaced from the end backwards, so with count 3 and
                                // copies 2 only the last two matching entries change.
                                final int limit = Math.min(substitution.count, copies);
                                int replaced = 0;
                                for (int position = allCards.size() - 1; position >= 0 && replaced < limit; position--) {
                                    if (allCards.get(position) == substitution.original) {
                                        allCards.set(position, substitution.replacement);
                                        replaced++;
                                    }
                                }
                            }
                            // Extras are added only when substitutions are applied.
                            if (rule.addExtras) {
                                allCards.addAll(PlayerRef.extraCards);
                            }
                        } else if (rule.addSubstitutes) {
                            // Here the originals stay and each replacement is appended count
                            // times.
                            for (final Substitution substitution : (List<Substitution>) substitutions) {
                                final int count = substitution.count;
                                for (int n = 0; n < count; n++) {
                                    allCards.add(substitution.replacement);
                                }
                            }
                        }

                        // Sort by three keys, number the cards, then keep each distinct card once.
                        final CardSelector[] selectors = {new CardSortKey(0), new CardSortKey(1), new CardSortKey(2)};
                        // Sorting happens before deduplication, so the dialog shows faces in the
                        // order the three keys give.
                        ListSorting.sortWith(allCards, new CardComparator(selectors));
                        final ArrayList<IndexedCard> views = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(allCards, 10));
                        int index = 0;
                        for (final CardFace card : allCards) {
                            // Guards against the int index wrapping past Integer.MAX_VALUE.
                            if (index < 0) {
                                ExceptionUtils.throwIndexOverflow();
                                throw null;
                            }
                            views.add(new IndexedCard(index, card));
                            index++;
                        }
                        final ArrayList<CardFace> faces = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(views, 10));
                        for (final IndexedCard view : views) {
                            faces.add(view.card);
                        }
                        // LinkedHashSet keeps each face at its first position in the sorted list
                        // and drops repeats, so the counts above only decide which faces appear: a
                        // face whose every copy was substituted disappears.
                        final List items = CollectionsKt.toList(new LinkedHashSet<>(faces));

                        final var gridview = (GridView) dialog.findViewById(R.id.gridview);
                        // The adapter and the click listener get the same list, so grid positions
                        // map to the same faces.
                        gridview.setAdapter(new CardAdapter(activity, items, activity.isFamilyFriendly()));
                        gridview.setOnItemClickListener(new CardClickListener(activity, items));

                        // The dialog is stored only after setup finishes, so the next click skips
                        // the whole build.
                        activity.activeDialog = dialog;
                    }

                    dialog.show();
                }
            }
            case 1 -> {
                final var session = activity.session;
                if (session == null) {
                    // A null session goes to PropertyChecks.throwUninitialized and nothing is
                    // sent.
                    PropertyChecks.throwUninitialized("session");
                    throw null;
                }
                session.sendMessage(DrawAction.INSTANCE);
            }
            default -> {
                final var session = activity.session;
                if (session == null) {
                    PropertyChecks.throwUninitialized("session");
                    throw null;
                }
                session.sendMessage(PassAction.INSTANCE);
            }
        }
    }
}
