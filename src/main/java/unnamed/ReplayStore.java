/*
 * Stores each replay as one JSON file named by a random id. save writes the title, the time and
 * the already encoded steps in that order, and list relies on that order to read only the header.
 * load parses the whole file back into PlayStep objects. All file work runs on one shared
 * background thread, and runInBackground returns the results to the main thread.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.util.JsonReader;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The saved replays: one JSON file per replay under filesDir/replays, holding its title, the time
 * it was saved and its steps. Each step keeps the table and event as the wire encodes a game
 * update, plus its wait ("ms") and, when known, every player's held cards ("hands").
 */
public final class ReplayStore {
    /** The one background thread that reads and writes replays, in order. */
    static final ExecutorService BACKGROUND = Executors.newSingleThreadExecutor(r -> {
        // A daemon thread, so it never keeps the process alive. As the executor's only thread, it
        // runs jobs one at a time in the order they were submitted.
        Thread thread = new Thread(r, "replays");
        thread.setDaemon(true);
        return thread;
    });

    public final File dir;

    public ReplayStore(File filesDir) {
        // The directory is only created by save.
        this.dir = new File(filesDir, "replays");
    }

    /** Runs task on the background thread and hands its result to callback on the main thread. */
    public static void runInBackground(ReplayLoadTask task, Converter callback) {
        // Bound to the main looper whatever thread calls this.
        Handler main = new Handler(Looper.getMainLooper());
        BACKGROUND.execute(() -> {
            // If call throws, nothing is posted and callback never runs.
            Object result = task.call();
            main.post(() -> callback.convert(result));
        });
    }

    /** The saved replays, newest first; files that cannot be read are left out. */
    public List<Replay> list() {
        ArrayList<Replay> replays = new ArrayList<>();
        // listFiles gives null when the directory does not exist yet, and that leads to an empty
        // list.
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                String name = file.getName();
                if (!name.endsWith(".json")) continue;
                try (JsonReader reader = new JsonReader(open(file))) {
                    // title and time come first in the file, so the steps are not read.
                    reader.beginObject();
                    // Field names are skipped without checking, so this depends on save writing
                    // title first and time second.
                    reader.nextName();
                    String title = reader.nextString();
                    reader.nextName();
                    long time = reader.nextLong();
                    // The id is the file name without its 5-character ".json" suffix; "a1b2.json"
                    // gives "a1b2".
                    replays.add(new Replay(name.substring(0, name.length() - 5), title, time));
                } catch (IOException | RuntimeException e) {
                    // An unreadable file is not a replay.
                }
            }
        }
        // Comparing b to a puts larger timestamps first.
        replays.sort((a, b) -> Long.compare(b.timestamp, a.timestamp));
        return replays;
    }

    /** The steps of a replay; none when its file cannot be read. */
    public List<PlayStep> load(Replay replay) {
        ArrayList<PlayStep> steps = new ArrayList<>();
        try (Reader reader = open(file(replay))) {
            StringBuilder text = new StringBuilder();
            char[] buffer = new char[8192];
            // read returns -1 at the end of input, which ends the loop.
            for (int n; (n = reader.read(buffer)) > 0; ) text.append(buffer, 0, n);
            JSONArray array = new JSONObject(text.toString()).getJSONArray("steps");
            for (int i = 0; i < array.length(); i++) {
                JSONObject step = array.getJSONObject(i);
                // Each step's "m" holds a whole encoded message whose state and event become the
                // PlayStep's.
                PlayerNameMessage update = (PlayerNameMessage) MessageCodec.parseMessage(step.getString("m"));
                List<List<Integer>> hands = null;
                // hands is optional for each step; without it the PlayStep gets null.
                JSONArray handsJson = step.optJSONArray("hands");
                if (handsJson != null) {
                    hands = new ArrayList<>();
                    for (int h = 0; h < handsJson.length(); h++) {
                        hands.add(MessageCodec.readIntList(handsJson.getJSONArray(h)));
                    }
                }
                steps.add(new PlayStep(update.state, hands, update.event, step.getLong("ms")));
            }
        } catch (IOException | JSONException e) {
            // On an IO or JSON error the steps already read are dropped, so a broken file yields
            // an empty list rather than a partial one.
            steps.clear();
        }
        return steps;
    }

    /** Writes a replay whose steps were encoded by encodeSteps. */
    public Replay save(String title, long timestamp, String stepsJson) {
        // A random UUID names the file, so saving the same title twice makes two separate replays.
        Replay replay = new Replay(UUID.randomUUID().toString(), title, timestamp);
        dir.mkdirs();
        try (Writer writer = new OutputStreamWriter(
                new FileOutputStream(file(replay)), StandardCharsets.UTF_8)) {
            // Built by hand so that stepsJson goes in unchanged. The title is quoted and comes
            // before time, which is the order list reads without checking names.
            writer.write("{\"title\":" + JSONObject.quote(title) + ",\"time\":" + timestamp
                    + ",\"steps\":" + stepsJson + "}");
        } catch (IOException e) {
            // A failed write surfaces as an unchecked exception to whoever called save.
            throw new IllegalStateException(e);
        }
        return replay;
    }

    public void delete(Replay replay) {
        file(replay).delete();
    }

    /** The steps as a JSON array; stops early when the thread is interrupted. */
    static String encodeSteps(List<PlayStep> steps) throws InterruptedException {
        JSONArray array = new JSONArray();
        try {
            for (PlayStep step : steps) {
                // Thread.interrupted also clears the interrupt flag before the exception is
                // thrown.
                if (Thread.interrupted()) throw new InterruptedException();
                JSONObject json = new JSONObject()
                        .put("m", MessageCodec.encodeMessage(new PlayerNameMessage(step.state, step.event)))
                        .put("ms", step.durationMs);
                // hands is written only when known, matching load, which treats it as optional.
                if (step.hands != null) json.put("hands", new JSONArray(step.hands));
                array.put(json);
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return array.toString();
    }

    private File file(Replay replay) {
        return new File(dir, replay.id + ".json");
    }

    private static Reader open(File file) throws IOException {
        return new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8);
    }
}
