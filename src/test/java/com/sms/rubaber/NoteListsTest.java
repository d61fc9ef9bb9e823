package com.sms.rubaber;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.EditText;
import android.widget.ListView;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class NoteListsTest {

    static final String KEYS = "created_by\tnote_name\tnote_body\tdate\ttime\ttotal_view\tstatus\ttotal_liked\tcreated_ph\n";
    static File data;

    @BeforeClass
    public static void serve() throws Exception {
        data = Files.createTempDirectory("notes").toFile();
        Harness.startServer(data);
    }

    @AfterClass
    public static void stop() throws Exception {
        Harness.stopServer();
    }

    static void write(String name, String text) throws Exception {
        Files.write(new File(data, name).toPath(), text.getBytes(StandardCharsets.UTF_8));
    }

    static String note(String name, String author, String body, String link) {
        return author + "\t" + name + "\t" + body + "\t2017-03-01\t10:15\t1\tverified\t0\t" + link + "\n";
    }

    @Test
    public void verifiedNotesListsEveryNoteAndSearchNarrowsThem() throws Exception {
        write("verified_note_data.tsv", KEYS + note("Orion", "Ben", "hunter", "l1")
                + note("Moon phases", "Chen", "moon", "l2") + note("Mars", "Asha", "red", "l3"));
        Verify_notes activity = Harness.launch(Verify_notes.class, null);
        ListView list = activity.findViewById(R.id.listview);
        assertEquals(3, list.getCount());
        assertEquals("Mars", ((WorldPopulation) list.getAdapter().getItem(2)).getNote_name());

        ((EditText) activity.findViewById(R.id.search)).setText("MO");
        assertEquals(1, list.getCount());
        assertEquals("Moon phases", ((WorldPopulation) list.getAdapter().getItem(0)).getNote_name());
        ((EditText) activity.findViewById(R.id.search)).setText("");
        assertEquals(3, list.getCount());
    }

    @Test
    public void contactsListsItsOwnFile() throws Exception {
        write("contacts.tsv", KEYS + note("Club meeting", "Dina", "friday", "c1")
                + note("Telescope loan", "Eli", "8 inch", "c2"));
        ListView list = Harness.launch(contacts.class, null).findViewById(R.id.listview);
        assertEquals(2, list.getCount());
        assertEquals("Eli", ((WorldPopulation) list.getAdapter().getItem(1)).getCreated_by());
    }

    @Test
    public void noConnectionOpensSetpasswordAndSearchStillTypes() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment
                .getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        for (int type : new int[] {ConnectivityManager.TYPE_WIFI, ConnectivityManager.TYPE_MOBILE}) {
            shadowOf(connectivity).setNetworkInfo(type, ShadowNetworkInfo.newInstance(
                    NetworkInfo.DetailedState.DISCONNECTED, type, 0, false, NetworkInfo.State.DISCONNECTED));
        }
        for (Class<? extends Activity> cls : Arrays.asList(contacts.class, Verify_notes.class)) {
            Activity activity = Harness.launch(cls, null);
            assertEquals(SetpasswordActivity.class.getName(),
                    shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
            assertTrue(ShadowToast.getTextOfLatestToast().contains("No Internet Connection"));
            ((EditText) activity.findViewById(R.id.search)).setText("mo");
        }
    }

    @Test
    public void failedRequestAndMissingKeyEachToast() throws Exception {
        new File(data, "verified_note_data.tsv").delete();
        Harness.launch(Verify_notes.class, null);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Couldn't get json from server"));

        write("verified_note_data.tsv", KEYS.replace("\tcreated_ph", "") + note("Orion", "Ben", "hunter", ""));
        Harness.launch(Verify_notes.class, null);
        assertEquals("Json parsing error333: No value for created_ph", ShadowToast.getTextOfLatestToast());
    }
}
