/*
 * Shows quiz categories in a two-column grid and lets the user open the search screen. When the
 * view is created it shows a loading dialog the user cannot cancel, builds the adapter over the
 * fragment's own categoryList, and starts an asynchronous getQuizCategory request. The callback
 * dismisses the dialog on every path, adds any returned categories to that same list and tells the
 * adapter to redraw. A toast appears when the request fails or returns an error status.
 */
package com.daldeno.quizapp.fragments;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daldeno.quizapp.R;
import com.daldeno.quizapp.SearchActivity;
import com.daldeno.quizapp.adapter.CategoryAdapter;
import com.daldeno.quizapp.api.ApiClient;
import com.daldeno.quizapp.models.Category;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CategoryFragment extends Fragment {

    View view;
    RecyclerView category_rv;
    CategoryAdapter categoryAdapter;
    /**
     * The adapter is given this same list instance, so filling it and then calling
     * notifyDataSetChanged is how new categories reach the grid.
     */
    List<Category> categoryList = new ArrayList<>();
    ImageView search_iv;
    Dialog loadingDialog;

    public CategoryFragment() {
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
        view = inflater.inflate(R.layout.fragment_category, container, false);
        // This loading dialog is not cancelable, so it stays on screen until the request's answer
        // or failure dismisses it.
        loadingDialog = new Dialog(view.getContext());
        loadingDialog.setContentView(R.layout.loading_dialog);
        loadingDialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        loadingDialog.setCancelable(false);
        loadingDialog.getWindow().getAttributes().windowAnimations = R.style.animation;
        loadingDialog.show();

        search_iv = view.findViewById(R.id.search_iv);
        category_rv = view.findViewById(R.id.category_rv);
        category_rv.setHasFixedSize(true);
        // With two columns, for example, five categories fill three rows, and the last row holds
        // one cell.
        category_rv.setLayoutManager(new GridLayoutManager(view.getContext(), 2));
        categoryAdapter = new CategoryAdapter(view.getContext(), categoryList);
        category_rv.setAdapter(categoryAdapter);
        // This runs after the adapter is attached, so the callback has an adapter to notify.
        getCategoryList();

        search_iv.setOnClickListener(view -> {
            startActivity(new Intent(getActivity(), SearchActivity.class));
        });

        return view;
    }

    private void getCategoryList() {
        ApiClient.getApiInterface().getQuizCategory()
                .enqueue(new Callback<List<Category>>() {
                    @Override
                    public void onResponse(Call<List<Category>> call, Response<List<Category>> response) {
                        if (response.isSuccessful()){
                            loadingDialog.dismiss();
                            // An empty list still dismisses the dialog, but it leaves the grid
                            // empty and shows no message.
                            if (response.body().size() != 0){
                                // Items are appended rather than replacing the list, so anything
                                // already in categoryList stays ahead of the new items.
                                categoryList.addAll(response.body());
                                categoryAdapter.notifyDataSetChanged();
                            }

                        }else{
                            // This branch handles a reply with an error status. A network or
                            // decoding failure goes to onFailure instead.
                            loadingDialog.dismiss();
                            Toast.makeText(view.getContext(), "loading failed", Toast.LENGTH_SHORT).show();
                        }

                    }

                    @Override
                    public void onFailure(Call<List<Category>> call, Throwable t) {
                        loadingDialog.dismiss();
                        Toast.makeText(view.getContext(), "loading failed", Toast.LENGTH_SHORT).show();
                    }
                });
    }

}
