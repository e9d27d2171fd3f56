/*
 * Checks the admin path end to end against the stub backend: with the admin account present, a
 * quiz shows an edit icon, copies the question on tap, and the editor's update shows up when the
 * quiz reloads. Without that account the icons stay hidden and a tap copies nothing, and a failed
 * update keeps the editor open.
 */
package com.daldeno.quizapp;

import static com.daldeno.quizapp.PracticeTest.openQuiz;
import static com.daldeno.quizapp.PracticeTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.ClipboardManager;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AdminTest extends BackendTestBase {

    @Test
    public void anAdminCopiesAndEditsAQuestionAndTheServerKeepsTheEdit() throws Exception {
        // The account must exist before Home is created, because HomeActivity turns on
        // Constants.isAdmin only while scanning the accounts in onCreate.
        shadowOf(AccountManager.get(RuntimeEnvironment.getApplication()))
                .addAccount(new Account("admin@quizapp.example", "com.google"));
        Robolectric.buildActivity(SplashActivity.class).setup();
        // waitForStartedActivity blocks until the splash has started Home, and that intent builds
        // it; HomeActivity then compares each account with MyData.ADMIN_EMAIL.
        Robolectric.buildActivity(HomeActivity.class, waitForStartedActivity()).setup();

        QuizActivity quiz = openQuiz("1");
        assertEquals(View.VISIBLE, quiz.findViewById(R.id.editQuestion_iv).getVisibility());
        quiz.findViewById(R.id.question_tv).performClick();
        assertEquals("Copied", ShadowToast.getTextOfLatestToast());
        ClipboardManager clipboard = quiz.getSystemService(ClipboardManager.class);
        assertEquals("Which is the longest river in the world?", clipboard.getText().toString());

        quiz.findViewById(R.id.editQuestion_iv).performClick();
        EditQuestionActivity editor = Robolectric.buildActivity(EditQuestionActivity.class,
                nextStartedActivity()).setup().get();
        assertEquals("Nile", text(editor, R.id.correct_ans_edittext));
        ((TextView) editor.findViewById(R.id.question_edittext)).setText("  Which river is the longest?  ");
        editor.findViewById(R.id.update_btn).performClick();
        // The editor finishes only once the update succeeds, so this wait also covers the server
        // round trip.
        waitUntil(editor::isFinishing);
        assertEquals("Question updated", ShadowToast.getTextOfLatestToast());
        assertEquals("Which river is the longest?", text(openQuiz("1"), R.id.question_tv));

        // A tap on a search result opens the editor filled with that question.
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        ((SearchView) search.findViewById(R.id.searchView)).setQuery("river is", false);
        // The query matches only the edited wording, so the list holds one row, at position 0.
        row(search.findViewById(R.id.searchQuestion_rv), 1, 0).performClick();
        Intent edit = nextStartedActivity();
        assertEquals(EditQuestionActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals("1", edit.getStringExtra("id"));
        assertEquals("Which river is the longest?", edit.getStringExtra("question"));
    }

    @Test
    public void othersSeeNoEditIconAndCopyNothing() throws Exception {
        // No account is added and the base class reset Constants.isAdmin to false before the test,
        // so this Home runs as a non-admin.
        Robolectric.buildActivity(HomeActivity.class).setup();
        QuizActivity quiz = openQuiz("1");
        assertEquals(View.GONE, quiz.findViewById(R.id.editQuestion_iv).getVisibility());
        assertEquals(View.GONE, quiz.findViewById(R.id.deleteQuestion_iv).getVisibility());
        quiz.findViewById(R.id.question_tv).performClick();
        // No toast at all, not just a different one, shows the tap copied nothing.
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void aFailedUpdateSaysFailedAndStaysOpen() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditQuestionActivity.class)
                .putExtra("id", "1").putExtra("question", "Which is the longest river in the world?");
        EditQuestionActivity editor = Robolectric.buildActivity(EditQuestionActivity.class, intent).setup().get();
        // Stopping the server after setup but before the click makes only the update request fail.
        server.stop(0);
        editor.findViewById(R.id.update_btn).performClick();
        waitUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Failed", ShadowToast.getTextOfLatestToast());
        assertFalse(editor.isFinishing());
    }
}
