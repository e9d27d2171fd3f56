/*
 * Lists the available test series in a vertical list. Creating the view shows a loading dialog the
 * user cannot cancel, attaches a TestAdapter over the fragment's testList, and starts an
 * asynchronous getTest request. The callback dismisses the dialog on every path, appends any
 * returned tests to the shared list and notifies the adapter. It shows a toast when the server
 * returns an error status or the request fails.
 */
package com.daldeno.quizapp.fragments;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daldeno.quizapp.R;
import com.daldeno.quizapp.adapter.TestAdapter;
import com.daldeno.quizapp.api.ApiClient;
import com.daldeno.quizapp.models.Test;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TestFragment extends Fragment {

    View view;
    RecyclerView test_rv;
    TestAdapter testAdapter;
    /**
     * The adapter holds this same list instance, so adding to it and then notifying the adapter is
     * how the screen updates.
     */
    List<Test> testList = new ArrayList<>();
    Dialog loadingDialog;

    public TestFragment() {
        // Required empty public constructor
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_test, container, false);
        // The loading dialog cannot be cancelled by the user. Only the request's answer or failure
        // dismisses it.
        loadingDialog = new Dialog(view.getContext());
        loadingDialog.setContentView(R.layout.loading_dialog);
        loadingDialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        loadingDialog.setCancelable(false);
        loadingDialog.getWindow().getAttributes().windowAnimations = R.style.animation;
        loadingDialog.show();
        test_rv = view.findViewById(R.id.test_rv);
        test_rv.setHasFixedSize(true);
        // Tests appear as a single vertical column, top to bottom, in the order the server returns
        // them.
        test_rv.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        testAdapter = new TestAdapter(view.getContext(), testList);
        test_rv.setAdapter(testAdapter);
        // The request starts only after the adapter is attached, so its callback can notify the
        // adapter.
        getTestList();
        return view;
    }

    private void getTestList() {
        ApiClient.getApiInterface().getTest()
                .enqueue(new Callback<List<Test>>() {
                    @Override
                    public void onResponse(Call<List<Test>> call, Response<List<Test>> response) {
                        if (response.isSuccessful()) {
                            loadingDialog.dismiss();
                            // When the server returns an empty list, the dialog is still dismissed
                            // and the list stays empty, with no toast.
                            if (response.body().size() > 0) {
                                // The results are appended, so any Test objects already held in
                                // testList stay in front of them.
                                testList.addAll(response.body());
                                testAdapter.notifyDataSetChanged();
                            }
                        }else{
                            // This covers replies with a non-success HTTP status. Network and
                            // parsing errors reach onFailure instead.
                            loadingDialog.dismiss();
                            Toast.makeText(view.getContext(), "loading failed", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<List<Test>> call, Throwable t) {
                        // The dialog is dismissed here too, so a failed request never leaves the
                        // blocking dialog on screen.
                        loadingDialog.dismiss();
                        Toast.makeText(view.getContext(), "loading failed", Toast.LENGTH_SHORT).show();
                    }
                });
    }

}
