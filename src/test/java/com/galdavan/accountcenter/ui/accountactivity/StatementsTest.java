/*
 * Before each test, the file provider's static cache is cleared, the statement summary is opened
 * and the user signs in. Setup then waits until the list holds six statements. The tests click a
 * row and check either the view intent for the PDF or, when no activity can handle it, the alert.
 * The PDF is read back from the cache folder that the intent's URI points at.
 */
package com.galdavan.accountcenter.ui.accountactivity;

import android.app.AlertDialog;
import android.content.Intent;
import android.support.v4.content.FileProvider;
import android.widget.ListView;

import com.galdavan.accountcenter.NacSession;
import com.galdavan.accountcenter.NacTest;
import com.galdavan.accountcenter.R;
import com.galdavan.accountcenter.network.model.response.account.statements.Statement;
import com.galdavan.client.api.ADSFeature;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The statements, shown through the account center's public show() from the app's home activity (the app has no
 * link to them): the list, newest first, and a statement's PDF handed to a viewer through the file provider.
 */
public class StatementsTest extends NacTest {

    private ListView list;

    @Before
    public void showTheStatements() throws ReflectiveOperationException {
        // The support library's FileProvider keeps the folders of the first app it served; each test has its own.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        // The cache field is private and static, so it is made accessible and read with a null
        // instance.
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        NacSession.show(home, ADSFeature.STATEMENT_SUMMARY);
        // Showing the statements needs a signed-in user, so the sign-in comes after show() and the
        // statements screen follows it.
        NacSession.signIn(home);
        assertTrue(NacSession.screen(home) instanceof StatementsFragment);
        list = home.findViewById(R.id.adsnac_statements_lv_statements);
        NacSession.waitFor(() -> list.getCount() == 6);
        // Waiting on the count only proves the adapter has six items; idling lets the list lay out
        // its child views so getChildAt returns rows.
        NacSession.idle();
    }

    @Test
    public void aStatementOpensAsAPdfInAViewer() throws IOException {
        Statement newest = (Statement) list.getItemAtPosition(0);
        assertEquals("ST00006", newest.getTid());

        list.performItemClick(NacSession.reachable(list.getChildAt(0)), 0, 0);
        NacSession.waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
        Intent view = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("application/pdf", view.getType());
        // The URI's authority is the package name plus the helper's suffix, which is how the file
        // provider the intent uses is found.
        assertEquals(home.getPackageName() + StatementPdfHelper.AUTHORITY_SUFFIX, view.getData().getAuthority());
        // The URI's last segment is the file name, placed in the statements folder under the cache
        // directory.
        File file = new File(new File(home.getCacheDir(), "statements"), view.getData().getLastPathSegment());
        // ISO-8859-1 maps every byte to one character, so the binary PDF reads without decode
        // errors and its header and text can be searched.
        String pdf = new String(Files.readAllBytes(file.toPath()), StandardCharsets.ISO_8859_1);
        assertTrue(pdf.startsWith("%PDF"));
        assertTrue(pdf.contains("New balance $642.18"));
    }

    @Test
    public void withoutAPdfViewerTheUserIsTold() {
        // With activity checks on, starting an intent that no activity resolves fails, which is
        // what makes the fragment show its alert.
        shadowOf(home.getApplication()).checkActivities(true);

        list.performItemClick(NacSession.reachable(list.getChildAt(1)), 1, 1);
        NacSession.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("No application to show the statement was found.", shadowOf(alert).getMessage().toString());
    }
}
