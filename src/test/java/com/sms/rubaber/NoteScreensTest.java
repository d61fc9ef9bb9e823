package com.sms.rubaber;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.VideoView;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class NoteScreensTest {

    @Test
    public void rowOpensNoteWhoseButtonOpensItsLink() throws Exception {
        File data = Files.createTempDirectory("notes").toFile();
        Files.write(new File(data, "contacts.tsv").toPath(), (NoteListsTest.KEYS
                + NoteListsTest.note("Orion", "Ben", "hunter", "https://example.org/orion")).getBytes("UTF-8"));
        Harness.startServer(data);
        contacts list;
        try {
            list = Harness.launch(contacts.class, null);
        } finally {
            Harness.stopServer();
        }
        ListView listView = list.findViewById(R.id.listview);
        listView.getAdapter().getView(0, null, listView).performClick();
        Intent opened = shadowOf(list).getNextStartedActivity();

        not_pad note = Harness.launch(not_pad.class, opened);
        assertEquals("Star Notation", ((Toolbar) note.findViewById(R.id.toolbar)).getTitle());
        assertEquals("hunter : https://example.org/orion",
                ((TextView) note.findViewById(R.id.note_pader)).getText().toString());

        note.findViewById(R.id.fab).performClick();
        assertEquals("Sending Is Off Temp https://example.org/orion", ShadowToast.getTextOfLatestToast());
        Intent page = shadowOf(note).getNextStartedActivity();
        assertEquals(utube.class.getName(), page.getComponent().getClassName());

        utube web = Robolectric.buildActivity(utube.class, page).setup().get();
        assertEquals("https://example.org/orion",
                shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl());

        note.onBackPressed();
        assertTrue(note.isFinishing());
    }

    @Test
    public void usePlaysTheInstallVideo() {
        use activity = Robolectric.buildActivity(use.class).setup().get();
        assertEquals("android.resource://com.sms.rubaber/" + R.raw.install,
                shadowOf((VideoView) activity.findViewById(R.id.videoview)).getVideoURIString());
    }
}
