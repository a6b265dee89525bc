/*
 * Exposes the card table view to accessibility services as a tree of virtual children.
 * createNodeForVirtualView builds either the host node (id -1), listing the current child ids, or
 * one child node with its description, bounds, actions and focus state. createEventForVirtualView
 * turns such a node into an event, and sendEventForVirtualView delivers it through the host's
 * parent. The focus id fields and the reused Rect and int[] buffers are shared state read while
 * nodes are built; Integer.MIN_VALUE in an id field means no view.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewParent;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.core.view.accessibility.AccessibilityNodeProviderCompat;

import com.pritenor.hotdeath.R;

import java.util.ArrayList;

public final class TableAccessibilityHelper extends VirtualViewHelper {
   /**
    * Fetched once from the host's context; sendEventForVirtualView sends nothing while it reports
    * accessibility disabled.
    */
   public final AccessibilityManager accessibilityManager;
   public final ArrowGeometry cardLayout;
   public final TableView cardTableView;
   public final TableView hostView;
   /**
    * Scratch buffer that each child node build overwrites with the host's screen position.
    */
   public final int[] locationOnScreen;
   public NodeProvider nodeProvider;
   /**
    * Scratch rectangles reused by every child node build instead of allocating new ones.
    */
   public final Rect parentBoundsCache;
   public final Rect screenBoundsCache;
   public final Rect visibleBoundsCache;
   /**
    * Virtual id holding accessibility focus, which decides whether a node is offered focus or
    * clear focus; Integer.MIN_VALUE means none.
    */
   public int accessibilityFocusedId = Integer.MIN_VALUE;
   /**
    * Virtual id holding keyboard focus, which picks between ACTION_FOCUS and ACTION_CLEAR_FOCUS
    * and sets the focused flag.
    */
   public int keyboardFocusedId = Integer.MIN_VALUE;
   public int hoveredId = Integer.MIN_VALUE;

   public static final Rect INVALID_PARENT_BOUNDS;

   static {
      // An inverted rectangle (left and top at the maximum, right and bottom at the minimum) that
      // real bounds never equal, so it marks bounds as not yet set.
      INVALID_PARENT_BOUNDS = new Rect(Integer.MAX_VALUE, Integer.MAX_VALUE, Integer.MIN_VALUE, Integer.MIN_VALUE);
   }

   public TableAccessibilityHelper(TableView tableView, ArrowGeometry cardLayout) {
      this.hostView = tableView;
      this.screenBoundsCache = new Rect();
      this.parentBoundsCache = new Rect();
      this.visibleBoundsCache = new Rect();
      this.locationOnScreen = new int[2];
      this.accessibilityManager = (AccessibilityManager)tableView.getContext().getSystemService(Context.ACCESSIBILITY_SERVICE);
      tableView.setFocusable(true);
      // An "auto" importance is raised to "yes" so the virtual children are reported.
      if (tableView.getImportantForAccessibility() == View.IMPORTANT_FOR_ACCESSIBILITY_AUTO) {
         tableView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
      }
      this.cardTableView = tableView;
      this.cardLayout = cardLayout;
   }

   @Override
   public final AccessibilityNodeProviderCompat getAccessibilityNodeProvider(View host) {
      // Created on the first request and reused for every later call.
      if (this.nodeProvider == null) {
         this.nodeProvider = new NodeProvider(this);
      }

      return this.nodeProvider;
   }

   @Override
   public final void onInitializeAccessibilityNodeInfo(View host, NodeInfoBuilder info) {
      // Forwards the host node's wrapped platform info to the delegate unchanged.
      this.delegate.onInitializeAccessibilityNodeInfo(host, info.info);
   }

   /**
    * Names the card at an index through AppHelpers, honouring the family-friendly setting; a null
    * card gets the card-back string instead.
    */
   public final String getCardDescription(int cardIndex) {
      TableView table = this.cardTableView;
      CardFace card = table.getCardAt(cardIndex);
      if (card != null) {
         Context context = table.getContext();
         return AppHelpers.getCardName(context, card, table.getFamilyFriendly$app());
      } else {
         return table.getContext().getString(R.string.a11y_card_back);
      }
   }

   /**
    * Id -1 describes the host itself; any other id is built from a fresh child node, so the event
    * and the node agree on text, description and state.
    */
   public final AccessibilityEvent createEventForVirtualView(int virtualViewId, int eventType) {
      TableView host = this.hostView;
      if (virtualViewId != -1) {
         AccessibilityEvent event = AccessibilityEvent.obtain(eventType);
         NodeInfoBuilder node = this.createNodeForVirtualView(virtualViewId);
         event.getText().add(node.getText());
         AccessibilityNodeInfo info = node.info;
         event.setContentDescription(info.getContentDescription());
         event.setScrollable(info.isScrollable());
         event.setPassword(info.isPassword());
         event.setEnabled(info.isEnabled());
         event.setChecked(info.isChecked());
         // An event with neither text nor a content description fails at once with a
         // RuntimeException.
         if (event.getText().isEmpty() && event.getContentDescription() == null) {
            throw new RuntimeException("Callbacks must add text or a content description in populateEventForVirtualViewId()");
         }

         event.setClassName(info.getClassName());
         event.setSource(host, virtualViewId);
         event.setPackageName(host.getContext().getPackageName());
         return event;
      }

      AccessibilityEvent event = AccessibilityEvent.obtain(eventType);
      host.onInitializeAccessibilityEvent(event);
      return event;
   }

   // Virtual view ids: 1000 and up are the colour choices, 100 and up the cards in hand,
   // 1 the draw pile and 2 the discard pile.
   public final NodeInfoBuilder createNodeForVirtualView(int virtualViewId) {
      // Id -1 builds the host node, whose children are the current virtual ids; any other id
      // builds a single child node.
      TableView host = this.hostView;
      if (virtualViewId == -1) {
         AccessibilityNodeInfo info = AccessibilityNodeInfo.obtain(host);
         NodeInfoBuilder node = new NodeInfoBuilder(info);
         host.onInitializeAccessibilityNodeInfo(info);

         ArrayList virtualViews = new ArrayList();
         TableView table = this.cardTableView;
         GameState state = table.getGameState$app();
         // Children are listed only when a game state with a deck is present; otherwise the host
         // node has none.
         if ((state != null ? state.deck : null) != null) {
            GameState current = table.getGameState$app();
            // The four colour ids 1000 to 1003 are listed only while the prompt equals
            // PromptNone.INSTANCE.
            if (AppHelpers.areEqual(current != null ? current.prompt : null, PromptNone.INSTANCE)) {
               for (int colorIndex = 0; colorIndex < 4; ++colorIndex) {
                  virtualViews.add(Integer.valueOf(colorIndex + 1000));
               }
            }

            // Hand ids follow hand order, so a hand of 3 cards gives ids 100, 101 and 102.
            int cardCount = table.getMyCards$app().size();

            for (int cardIndex = 0; cardIndex < cardCount; ++cardIndex) {
               virtualViews.add(Integer.valueOf(cardIndex + 100));
            }

            // The draw pile (1) and the discard pile (2) always come after the colours and the
            // hand.
            virtualViews.add(Integer.valueOf(1));
            virtualViews.add(Integer.valueOf(2));
         }

         // One node cannot mix real and virtual children, so this combination throws.
         if (info.getChildCount() > 0 && virtualViews.size() > 0) {
            throw new RuntimeException("Views cannot have both real and virtual children");
         }

         int childCount = virtualViews.size();
         for (int index = 0; index < childCount; ++index) {
            info.addChild(host, ((Integer) virtualViews.get(index)).intValue());
         }

         return node;
      }

      // Child defaults are enabled, focusable, the generic View class, and both bounds set to the
      // marker, so bounds that stay unset can be detected.
      AccessibilityNodeInfo info = AccessibilityNodeInfo.obtain();
      NodeInfoBuilder node = new NodeInfoBuilder(info);
      info.setEnabled(true);
      info.setFocusable(true);
      node.setClassName("android.view.View");
      info.setBoundsInParent(INVALID_PARENT_BOUNDS);
      info.setBoundsInScreen(INVALID_PARENT_BOUNDS);
      info.setParent(host);

      TableView table = this.cardTableView;
      GameState state = table.getGameState$app();
      AccessibilityNodeInfo nodeInfo = node.info;
      // The empty string is the fallback description when no colour, card or top discard is found,
      // which keeps the description non-null.
      String contentDescription = "";
      RectF bounds;
      // Ranges are tested from the top down: 1000 and up is a colour, 100 to 999 a hand card, 1
      // the draw pile, and any other id, 2 included, the discard pile.
      if (virtualViewId >= 1000) {
         int colorIndex = virtualViewId - 1000;
         bounds = this.cardLayout.getAnchorRect(colorIndex);
         Context context = table.getContext();
         // A colour maps to switch case ordinal + 1, so ordinal 0 selects red; an index past
         // COLORS gives -1 and keeps the empty description.
         CardColor color = (CardColor) CollectionUtils.getOrNull(colorIndex, CardColor.COLORS);
         int mapping;
         if (color == null) {
            mapping = -1;
         } else {
            mapping = color.ordinal() + 1;
         }

         switch (mapping) {
            case 1:
               contentDescription = context.getString(R.string.cardcolor_red);
               break;
            case 2:
               contentDescription = context.getString(R.string.cardcolor_green);
               break;
            case 3:
               contentDescription = context.getString(R.string.cardcolor_blue);
               break;
            case 4:
               contentDescription = context.getString(R.string.cardcolor_yellow);
               break;
            default:
               break;
         }

         nodeInfo.setContentDescription(contentDescription);
         // Cards and the top discard also get ACTION_LONG_CLICK.
         node.addAction(AccessibilityNodeInfo.ACTION_CLICK);
      } else if (virtualViewId >= 100) {
         // An id past the current hand gives null, which means empty bounds and an empty
         // description, but the click actions are still added.
         CardPlacement placement = (CardPlacement) CollectionUtils.getOrNull(virtualViewId - 100, table.getMyCards$app());
         bounds = placement != null ? placement.bounds : new RectF();
         nodeInfo.setContentDescription(placement != null ? this.getCardDescription(placement.cardIndex) : contentDescription);
         node.addAction(AccessibilityNodeInfo.ACTION_CLICK);
         node.addAction(AccessibilityNodeInfo.ACTION_LONG_CLICK);
      } else if (virtualViewId == 1) {
         bounds = table.getDrawPileRect$app();
         // Announces the state's drawCount, or 0 when there is no game state.
         nodeInfo.setContentDescription(table.getContext()
                 .getString(R.string.a11y_draw_pile, Integer.valueOf(state != null ? state.drawCount : 0)));
         node.addAction(AccessibilityNodeInfo.ACTION_CLICK);
      } else {
         bounds = table.getDiscardRect$app();
         Integer topCard;
         if (state != null) {
            // The top discard is the list's last element; an empty list or a missing state gives
            // null.
            topCard = (Integer) CollectionUtils.lastOrNull(state.discard);
         } else {
            topCard = null;
         }

         nodeInfo.setContentDescription(table.getContext()
                 .getString(R.string.a11y_discard_pile, topCard != null ? this.getCardDescription(topCard.intValue()) : contentDescription));
         node.addAction(AccessibilityNodeInfo.ACTION_CLICK);
         // Long-click is offered only when there is a top card.
         if (topCard != null) {
            node.addAction(AccessibilityNodeInfo.ACTION_LONG_CLICK);
         }
      }

      Rect rect = new Rect();
      // roundOut widens to whole pixels, so RectF(0.2, 0.5, 10.4, 10.6) becomes Rect(0, 0, 11,
      // 11); an empty result becomes a 1x1 rectangle at the origin.
      bounds.roundOut(rect);
      if (rect.isEmpty()) {
         rect.set(0, 0, 1, 1);
      }

      nodeInfo.setBoundsInParent(rect);
      // Each child must carry text or a content description, so a node with neither throws here.
      if (node.getText() == null && info.getContentDescription() == null) {
         throw new RuntimeException("Callbacks must add text or a content description in populateNodeForVirtualViewId()");
      }

      Rect parentBounds = this.parentBoundsCache;
      info.getBoundsInParent(parentBounds);
      // Parent bounds still equal to the marker mean they were never set, and the build fails.
      if (parentBounds.equals(INVALID_PARENT_BOUNDS)) {
         throw new RuntimeException("Callbacks must set parent bounds in populateNodeForVirtualViewId()");
      }

      int actions = info.getActions();
      // This class adds the accessibility focus actions itself below, depending on which view
      // holds focus.
      if ((actions & AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS) != 0) {
         throw new RuntimeException("Callbacks must not add ACTION_ACCESSIBILITY_FOCUS in populateNodeForVirtualViewId()");
      }

      if ((actions & AccessibilityNodeInfo.ACTION_CLEAR_ACCESSIBILITY_FOCUS) != 0) {
         throw new RuntimeException("Callbacks must not add ACTION_CLEAR_ACCESSIBILITY_FOCUS in populateNodeForVirtualViewId()");
      }

      // Package and source tie the node to the host and this id, so actions on it reach the right
      // child.
      info.setPackageName(host.getContext().getPackageName());
      node.virtualViewId = virtualViewId;
      info.setSource(host, virtualViewId);
      // Exactly one of the two accessibility focus actions is added, chosen by the stored focus
      // id.
      if (this.accessibilityFocusedId == virtualViewId) {
         info.setAccessibilityFocused(true);
         node.addAction(AccessibilityNodeInfo.ACTION_CLEAR_ACCESSIBILITY_FOCUS);
      } else {
         info.setAccessibilityFocused(false);
         node.addAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS);
      }

      boolean focused = this.keyboardFocusedId == virtualViewId;

      // A node gets one of ACTION_CLEAR_FOCUS and ACTION_FOCUS, never both.
      if (focused) {
         node.addAction(AccessibilityNodeInfo.ACTION_CLEAR_FOCUS);
      } else if (info.isFocusable()) {
         node.addAction(AccessibilityNodeInfo.ACTION_FOCUS);
      }

      info.setFocused(focused);
      int[] location = this.locationOnScreen;
      host.getLocationOnScreen(location);
      Rect screenBounds = this.screenBoundsCache;
      info.getBoundsInScreen(screenBounds);
      // With no screen bounds set, they are derived from the parent bounds, shifted by the host's
      // screen position minus its scroll: a child at (10, 20) in a host at (100, 200) with no
      // scroll ends at (110, 220).
      if (screenBounds.equals(INVALID_PARENT_BOUNDS)) {
         info.getBoundsInParent(screenBounds);
         screenBounds.offset(location[0] - host.getScrollX(), location[1] - host.getScrollY());
      }

      Rect visibleBounds = this.visibleBoundsCache;
      // Screen bounds are stored only where they overlap the host's visible area, also moved to
      // screen coordinates; otherwise the node keeps the marker screen bounds and is not marked
      // visible.
      if (host.getLocalVisibleRect(visibleBounds)) {
         visibleBounds.offset(location[0] - host.getScrollX(), location[1] - host.getScrollY());
         if (screenBounds.intersect(visibleBounds)) {
            info.setBoundsInScreen(screenBounds);
            // The node counts as visible only if the window is shown and every View ancestor is
            // opaque enough and VISIBLE.
            if (!screenBounds.isEmpty() && host.getWindowVisibility() == View.VISIBLE) {
               ViewParent parent;
               View ancestor;
               // Walks the ancestors while they are Views; the first one that is fully transparent
               // or not VISIBLE returns the node without the visible flag.
               for (parent = host.getParent(); parent instanceof View; parent = ancestor.getParent()) {
                  ancestor = (View) parent;
                  if (ancestor.getAlpha() <= 0.0F || ancestor.getVisibility() != View.VISIBLE) {
                     return node;
                  }
               }

               // Only a chain that ends at a non-View parent, such as the window's root, marks the
               // node visible; a chain that ends at null does not.
               if (parent != null) {
                  nodeInfo.setVisibleToUser(true);
               }
            }
         }
      }

      return node;
   }

   public final void sendEventForVirtualView(int virtualViewId, int eventType) {
      // Ignores the no-view id Integer.MIN_VALUE, and sends nothing while accessibility is off or
      // the host has no parent.
      if (virtualViewId != Integer.MIN_VALUE && this.accessibilityManager.isEnabled()) {
         TableView host = this.hostView;
         ViewParent parent = host.getParent();
         if (parent != null) {
            parent.requestSendAccessibilityEvent(host, this.createEventForVirtualView(virtualViewId, eventType));
         }
      }
   }
}
