/*
 * Drives the practice quiz against the stub backend: opening a category, marking answers, wrapping
 * between questions, failing loads, reporting a question and searching. openQuiz, text and marks
 * are static so the admin tests reuse them; marks reads each option's mark back from its
 * background colour.
 */
package com.daldeno.quizapp;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PracticeTest extends BackendTestBase {
    /**
     * Order matters: index i of a marks array is option i + 1, so {"red", "green", ...} means
     * option 1 red and option 2 green.
     */
    static final int[] OPTIONS = {R.id.option_1_btn, R.id.option_2_btn, R.id.option_3_btn, R.id.option_4_btn};

    @Test
    public void tappingACategoryOpensItsQuiz() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The category list holds three rows; position 1 is the second, whose id is "2" and title
        // "Science".
        row(home.findViewById(R.id.category_rv), 3, 1).performClick();
        Intent quiz = nextStartedActivity();
        assertEquals(QuizActivity.class.getName(), quiz.getComponent().getClassName());
        assertEquals("2", quiz.getStringExtra("cat_id"));
        assertEquals("Science", quiz.getStringExtra("cat_name"));
    }

    @Test
    public void aWrongTapMarksItRedAndTheAnswerGreenAndShowsTheNote() throws Exception {
        QuizActivity quiz = openQuiz("1");
        // openQuiz always passes "Geography" as cat_name, which the title shows here.
        assertEquals("Geography", text(quiz, R.id.title_tv));
        assertEquals("Which is the longest river in the world?", text(quiz, R.id.question_tv));
        assertEquals(1, ((android.widget.LinearLayout) quiz.findViewById(R.id.banner_container)).getChildCount());

        quiz.findViewById(R.id.option_1_btn).performClick();
        // Option 1 is wrong for the first question, so it turns red, option 2 (the answer) turns
        // green and the rest stay plain.
        assertArrayEquals(new String[]{"red", "green", "plain", "plain"}, marks(quiz));
        assertFalse(quiz.findViewById(R.id.option_3_btn).isEnabled());
        assertEquals(View.VISIBLE, quiz.findViewById(R.id.solution_ll).getVisibility());
        assertEquals("The Nile is about 6,650 km long.", text(quiz, R.id.solution_tv));

        // Next clears the marks; a right tap marks only the answer, and an empty note stays hidden.
        quiz.findViewById(R.id.next_question_btn).performClick();
        assertArrayEquals(new String[]{"plain", "plain", "plain", "plain"}, marks(quiz));
        assertTrue(quiz.findViewById(R.id.option_3_btn).isEnabled());
        quiz.findViewById(R.id.option_3_btn).performClick();
        // Option 3 is right for the second question, so only it turns green and no red appears.
        assertArrayEquals(new String[]{"plain", "plain", "green", "plain"}, marks(quiz));
        assertEquals(View.GONE, quiz.findViewById(R.id.solution_ll).getVisibility());
    }

    @Test
    public void aFailingServerClosesTheQuizDialogWithAMessage() throws Exception {
        // The 500 case must come first: breakBackend(false) swaps a handler on the running server,
        // which the down case then stops for good.
        for (boolean down : new boolean[]{false, true}) {
            breakBackend(down);
            Robolectric.buildActivity(QuizActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                    QuizActivity.class).putExtra("cat_id", "1")).setup();
            // assertLoadingFailed resets the toasts, so the second pass cannot succeed on the
            // first pass's message.
            assertLoadingFailed();
        }
    }

    @Test
    public void previousAndNextWrapAroundAtBothEnds() throws Exception {
        QuizActivity quiz = openQuiz("1");
        quiz.findViewById(R.id.option_1_btn).performClick();
        // Previous from question 1 wraps to the last of three, so the counter reads 3.
        quiz.findViewById(R.id.previous_question_btn).performClick();
        assertEquals("3", text(quiz, R.id.current_question_no_tv));
        assertEquals("Which is the largest ocean?", text(quiz, R.id.question_tv));
        // The tap on option 1 disabled the options; moving must enable them again.
        assertArrayEquals(new String[]{"plain", "plain", "plain", "plain"}, marks(quiz));
        assertTrue(quiz.findViewById(R.id.option_1_btn).isEnabled());

        quiz.findViewById(R.id.next_question_btn).performClick();
        assertEquals("1", text(quiz, R.id.current_question_no_tv));
        assertEquals("3", text(quiz, R.id.total_questions_tv));
    }

    @Test
    public void reportSendsTheQuestionIdToWhatsAppOrSaysItIsMissing() throws Exception {
        // In category 2 the first question has id 4, which the report text must carry.
        QuizActivity quiz = openQuiz("2");
        quiz.findViewById(R.id.reportQuestionBtn).performClick();
        Intent report = nextStartedActivity();
        assertEquals(Intent.ACTION_SEND, report.getAction());
        assertEquals("com.whatsapp", report.getPackage());
        assertTrue(report.getStringExtra(Intent.EXTRA_TEXT).contains("Question ID: 4"));

        // With checkActivities on, Robolectric throws ActivityNotFoundException for an intent
        // nothing can handle, so this second tap takes the activity's not-installed branch.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        quiz.findViewById(R.id.reportQuestionBtn).performClick();
        assertEquals("Whatsapp is not installed in this device!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void searchListsMatchingQuestionsOrSaysThereIsNone() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.search_iv).performClick();
        Intent started = nextStartedActivity();
        assertEquals(SearchActivity.class.getName(), started.getComponent().getClassName());

        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, started).setup().get();
        androidx.appcompat.widget.SearchView searchView = search.findViewById(R.id.searchView);
        RecyclerView results = search.findViewById(R.id.searchQuestion_rv);
        // Upper case still matches "largest ocean", so the search ignores case.
        searchView.setQuery("OCEAN", false);
        View match = row(results, 1, 0);
        assertEquals("Which is the largest ocean?", text(match, R.id.question_text));
        assertEquals("Pacific", text(match, R.id.answer_text));
        // This answer has a note, so its note view shows; the "capital of" result below has none
        // and hides it.
        assertEquals(View.VISIBLE, match.findViewById(R.id.notes_text_view).getVisibility());
        assertEquals(View.GONE, search.findViewById(R.id.noresult_tv).getVisibility());

        searchView.setQuery("capital of", false);
        assertEquals(View.GONE, row(results, 1, 0).findViewById(R.id.notes_text_view).getVisibility());

        searchView.setQuery("volcano", false);
        View noResult = search.findViewById(R.id.noresult_tv);
        // The empty-state text appears only after the answer arrives, so the test waits for it.
        waitUntil(() -> noResult.getVisibility() == View.VISIBLE);
        assertEquals(0, results.getAdapter().getItemCount());

        // Of two queries in flight, only the newest fills the list.
        searchView.setQuery("OCEAN", false);
        searchView.setQuery("capital of", false);
        waitUntil(() -> search.findViewById(R.id.progressBar).getVisibility() == View.GONE);
        // The sleep gives a late answer for "OCEAN" time to land; the list must still show the
        // capital question afterwards.
        Thread.sleep(500);
        assertEquals("What is the capital of Australia?", text(row(results, 1, 0), R.id.question_text));
    }

    /**
     * Builds a QuizActivity for the category and waits until quiz_ll turns visible, which the
     * tests take as the questions having loaded.
     */
    static QuizActivity openQuiz(String catId) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QuizActivity.class)
                .putExtra("cat_id", catId).putExtra("cat_name", "Geography");
        QuizActivity quiz = Robolectric.buildActivity(QuizActivity.class, intent).setup().get();
        waitUntil(() -> quiz.findViewById(R.id.quiz_ll).getVisibility() == View.VISIBLE);
        return quiz;
    }

    /**
     * parent may be a View or an Activity; anything else fails the cast, as does an id that is not
     * a TextView.
     */
    static String text(Object parent, int id) {
        View view = parent instanceof View ? ((View) parent).findViewById(id)
                : ((android.app.Activity) parent).findViewById(id);
        return ((TextView) view).getText().toString();
    }

    /** How each option is marked, read from its background colour. */
    static String[] marks(QuizActivity quiz) {
        String[] marks = new String[OPTIONS.length];
        for (int i = 0; i < OPTIONS.length; i++) {
            // Reads the default colour of the option's GradientDrawable background; a background
            // of another type would throw ClassCastException.
            int color = ((GradientDrawable) quiz.findViewById(OPTIONS[i]).getBackground()).getColor().getDefaultColor();
            // For example, a colour equal to R.color.red gives "red"; any colour that is neither
            // red nor green, including the unanswered one, gives "plain".
            marks[i] = color == quiz.getColor(R.color.red) ? "red"
                    : color == quiz.getColor(R.color.green) ? "green" : "plain";
        }
        return marks;
    }
}
