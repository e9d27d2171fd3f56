/*
 * Robolectric tests of the test-series flow: the home screen's test tab, PlayTestActivity
 * answering and timing, and TestResultActivity scoring, solutions and reattempt. Each test builds
 * an activity, clicks its views, runs the main looper where the app posts work, then checks view
 * texts or the next started intent. A test's id, mark and time travel between screens as string
 * extras. These helpers come from BackendTestBase: row, nextStartedActivity, breakBackend,
 * assertLoadingFailed and waitUntil.
 */
package com.daldeno.quizapp;

import static com.daldeno.quizapp.PracticeTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class TestSeriesTest extends BackendTestBase {

    @Test
    public void theTestTabListsTestsAndAttemptOpensOne() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.test).performClick();
        // Runs the work queued on the main looper by the tab click, so the list is filled before
        // its rows are read.
        shadowOf(Looper.getMainLooper()).idle();
        View test = row(home.findViewById(R.id.test_rv), 2, 0);
        assertEquals("General Knowledge Test 1", text(test, R.id.title_tv));
        assertEquals("4 question", text(test, R.id.no_of_question_tv));
        assertEquals("2 min", text(test, R.id.time_tv));

        test.findViewById(R.id.attempt_btn).performClick();
        Intent play = nextStartedActivity();
        assertEquals(PlayTestActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("1", play.getStringExtra("test_id"));
        // The attempt button passes the listed test's values as strings; time "2" matches the "2
        // min" shown in the row.
        assertEquals("2", play.getStringExtra("mark"));
        assertEquals("2", play.getStringExtra("time"));
    }

    @Test
    public void aFailingServerClosesTheTestListAndTestDialogsWithAMessage() throws Exception {
        // Runs the same checks once for each argument of breakBackend, covering the test list and
        // the question load of PlayTestActivity each time.
        for (boolean down : new boolean[]{false, true}) {
            breakBackend(down);
            HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
            home.findViewById(R.id.test).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertLoadingFailed();
            // Starts PlayTestActivity directly with the extras the list would send, so its own
            // load is checked apart from the list.
            Robolectric.buildActivity(PlayTestActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                    PlayTestActivity.class).putExtra("test_id", "1").putExtra("mark", "2").putExtra("time", "2")).setup();
            assertLoadingFailed();
        }
    }

    @Test
    public void finishScoresTheAnswersKeptPerQuestion() throws Exception {
        PlayTestActivity play = openTest("1", "2", "2");
        // Time "2" starts the countdown at two minutes: 120 s minus 5.5 s leaves 114.5 s, which
        // the display shows as 1:54.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5500));
        assertEquals("1:54", text(play, R.id.countDownText));

        play.findViewById(R.id.optionC_btn).performClick(); // Tokyo, right
        play.findViewById(R.id.next_question_btn).performClick();
        play.findViewById(R.id.optionA_btn).performClick(); // 90 °C, wrong
        play.findViewById(R.id.next_question_btn).performClick();
        play.findViewById(R.id.optionC_btn).performClick(); // Mars, right
        play.findViewById(R.id.next_question_btn).performClick();
        // The fourth question has not been visited, so no option may be checked; a choice must not
        // carry over from the previous question.
        RadioGroup options = play.findViewById(R.id.options_gp);
        for (int id : new int[]{R.id.optionA_btn, R.id.optionB_btn, R.id.optionC_btn, R.id.optionD_btn}) {
            assertFalse(((RadioButton) play.findViewById(id)).isChecked());
        }
        // Going back to question 3 must restore option C, the choice kept for that question.
        play.findViewById(R.id.previous_question_btn).performClick();
        assertEquals("Which planet is known as the Red Planet?", text(play, R.id.question));
        assertEquals(R.id.optionC_btn, options.getCheckedRadioButtonId());

        play.findViewById(R.id.finish_btn).performClick();
        // openResult also checks that finishing started TestResultActivity.
        TestResultActivity result = openResult(nextStartedActivity());
        // Of the four questions, 1 and 3 were right, 2 wrong and 4 never answered, giving 2 + 1 +
        // 1 = 4.
        assertEquals("4", text(result, R.id.total_marks_tv));
        assertEquals("2", text(result, R.id.correct_ans_tv));
        assertEquals("1", text(result, R.id.incorrect_answer_tv));
        assertEquals("1", text(result, R.id.unanswered_tv));
    }

    @Test
    public void runningOutOfTimeScoresTheTest() throws Exception {
        // Time "1" gives a one-minute countdown, which the next idle runs out.
        PlayTestActivity play = openTest("2", "1", "1");
        play.findViewById(R.id.optionB_btn).performClick(); // Shah Jahan, right
        // No finish click follows, so the toast and the result intent can only come from the timer
        // running out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
        assertEquals("Time's Up!", ShadowToast.getTextOfLatestToast());
        Intent result = nextStartedActivity();
        assertEquals(TestResultActivity.class.getName(), result.getComponent().getClassName());
        // The one chosen answer counts as correct and the one question left counts as unanswered.
        assertEquals("1", result.getStringExtra("correct"));
        assertEquals("1", result.getStringExtra("unanswered"));
        assertTrue(play.isFinishing());
    }

    @Test
    public void theResultRevealsNumberedSolutionsAndReattemptsTheSameTest() throws Exception {
        PlayTestActivity play = openTest("1", "2", "2");
        // Finishing with no answers still gives a result screen with solutions to show.
        play.findViewById(R.id.finish_btn).performClick();
        TestResultActivity result = openResult(nextStartedActivity());
        RecyclerView solutions = result.findViewById(R.id.solution_rv);
        assertEquals(View.GONE, solutions.getVisibility());

        result.findViewById(R.id.viewSolution_btn).performClick();
        assertEquals(View.VISIBLE, solutions.getVisibility());
        View second = row(solutions, 4, 1);
        assertEquals("Question No: 2", text(second, R.id.question_no));
        assertEquals("Ans: 100 °C", text(second, R.id.answer));
        assertEquals("At normal atmospheric pressure.", text(second, R.id.note));
        // The first row's note view is hidden, while the second row, which has a note, shows it.
        assertEquals(View.GONE, row(solutions, 4, 0).findViewById(R.id.note).getVisibility());

        // Reattempt must start the same test with the same extras and close the result screen.
        result.findViewById(R.id.reAttempt_btn).performClick();
        Intent again = nextStartedActivity();
        assertEquals(PlayTestActivity.class.getName(), again.getComponent().getClassName());
        assertEquals("1", again.getStringExtra("test_id"));
        assertEquals("2", again.getStringExtra("mark"));
        assertEquals("2", again.getStringExtra("time"));
        assertTrue(result.isFinishing());
    }

    /**
     * Builds PlayTestActivity with the three string extras and waits until the layout view is
     * visible, which these tests treat as the sign that the questions have loaded, before any
     * option is clicked.
     */
    private static PlayTestActivity openTest(String testId, String mark, String time) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlayTestActivity.class)
                .putExtra("test_id", testId).putExtra("mark", mark).putExtra("time", time);
        PlayTestActivity play = Robolectric.buildActivity(PlayTestActivity.class, intent).setup().get();
        waitUntil(() -> play.findViewById(R.id.layout).getVisibility() == View.VISIBLE);
        return play;
    }

    /**
     * Checks that the intent targets TestResultActivity, then starts that activity with it, so the
     * result screen reads the extras PlayTestActivity set.
     */
    private static TestResultActivity openResult(Intent intent) {
        assertEquals(TestResultActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(TestResultActivity.class, intent).setup().get();
    }
}
