/*
 * Searches questions on the server as the user types and lists the matches. Each submit and each
 * text change calls getSerachList. It empties the shared list, cancels the request held in
 * searchCall and queues a new one. The response refills the same list object the adapter was built
 * with and notifies it. The progress bar and the no-result text are shown or hidden around each
 * request.
 */
package com.daldeno.quizapp;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daldeno.quizapp.adapter.SearchQuestionAdapter;
import com.daldeno.quizapp.api.ApiClient;
import com.daldeno.quizapp.models.Quiz;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SearchActivity extends AppCompatActivity {
    SearchView searchView;
    RecyclerView searchQuestion_rv;
    ProgressBar progressBar;
    TextView noresult_tv;
    SearchQuestionAdapter adapter;
    /**
     * The adapter holds this same list object, so it is only cleared and refilled, never replaced;
     * notifyDataSetChanged follows each change.
     */
    List<Quiz> list = new ArrayList<>();
    /**
     * The latest request, kept so the next query can cancel it; null until the first query.
     */
    Call<List<Quiz>> searchCall;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Block screenshots and screen recording
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.activity_search);
        searchView = findViewById(R.id.searchView);
        progressBar = findViewById(R.id.progressBar);
        noresult_tv = findViewById(R.id.noresult_tv);
        searchQuestion_rv = findViewById(R.id.searchQuestion_rv);
        // A fixed size tells RecyclerView that changes to the adapter's content don't change the
        // view's own dimensions.
        searchQuestion_rv.setHasFixedSize(true);
        searchQuestion_rv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new SearchQuestionAdapter(this,list);
        searchQuestion_rv.setAdapter(adapter);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                noresult_tv.setVisibility(View.GONE);
                getSerachList(query);
                // Returning false leaves SearchView's default submit handling in place.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                noresult_tv.setVisibility(View.GONE);
                // Runs on each keystroke, including when the field is cleared, which sends an
                // empty query.
                getSerachList(newText);
                return false;
            }
        });
        // Expanding the view and requesting focus puts the cursor in the field as soon as the
        // screen opens.
        searchView.setIconified(false);
        searchView.requestFocus();
    }

    /**
     * Clears the previous results immediately so old matches don't stay visible while the new
     * request runs, and cancels the request still in flight so that only the newest query's
     * answer fills the list. The progress bar shows until a response arrives.
     */
    private void getSerachList(String query) {
        list.clear();
        adapter.notifyDataSetChanged();
        progressBar.setVisibility(View.VISIBLE);
        if (searchCall != null){
            searchCall.cancel();
        }
        searchCall = ApiClient.getApiInterface().searchQuestion(query);
        searchCall.enqueue(new Callback<List<Quiz>>() {
            @Override
            public void onResponse(Call<List<Quiz>> call, Response<List<Quiz>> response) {
                progressBar.setVisibility(View.GONE);
                // A non-successful response only hides the progress bar, so the list stays empty
                // and neither text nor toast appears.
                if (response.isSuccessful()){
                    if (response.body().size()>0){
                        noresult_tv.setVisibility(View.GONE);
                        list.addAll(response.body());
                        adapter.notifyDataSetChanged();
                    }else{
                        noresult_tv.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onFailure(Call<List<Quiz>> call, Throwable t) {
                // A cancelled request was replaced by a newer query, whose answer is still due.
                if (!call.isCanceled()){
                    progressBar.setVisibility(View.GONE);
                    Toast.makeText(SearchActivity.this, "loading failed", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
