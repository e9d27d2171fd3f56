/*
 * Binds Category items to a RecyclerView, one item_home_category_rv row for each entry. Each row
 * loads its image with Glide and opens QuizActivity for the tapped category. The adapter keeps the
 * list reference the caller passes in, so the item count and binding follow whatever that list
 * holds when the RecyclerView asks.
 */
package com.daldeno.quizapp.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.daldeno.quizapp.QuizActivity;
import com.daldeno.quizapp.R;
import com.daldeno.quizapp.models.Category;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.viewHolder> {

    Context context;
    /**
     * The constructor replaces this initial list with the caller's list, so the adapter reads that
     * list directly.
     */
    List<Category> categoryList = new ArrayList<>();

    public CategoryAdapter(Context context, List<Category> categoryList) {
        this.context = context;
        this.categoryList = categoryList;
    }

    @NonNull
    @Override
    public viewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because RecyclerView adds the row itself; the parent is passed
        // only so the row's layout params resolve against it.
        View view = inflater.inflate(R.layout.item_home_category_rv, parent, false);

        return new viewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull viewHolder holder, int position) {
        holder.bindView(categoryList.get(position));
    }

    @Override
    public int getItemCount() {
        return categoryList.size();
    }

    public class viewHolder extends RecyclerView.ViewHolder {

        ImageView category_iv;
        TextView category_title_tv;


        public viewHolder(@NonNull View itemView) {
            super(itemView);

            category_iv = itemView.findViewById(R.id.category_iv);
            category_title_tv = itemView.findViewById(R.id.category_title_tv);

        }

        private void bindView(Category category) {

            // A red colour fills the image until the load finishes. Loading into a recycled
            // ImageView replaces whatever Glide request was aimed at it before.
            Glide.with(context)
                    .load(category.getImage())
                    .placeholder(R.color.red)
                    .into(category_iv);
            category_title_tv.setText(category.getTitle());

            // The listener is set again on every bind, so a recycled row opens the category it
            // shows now, not the one it was first bound to.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Intent intent = new Intent(context, QuizActivity.class);
                    // QuizActivity gets the category id under "cat_id" and its title under
                    // "cat_name".
                    intent.putExtra("cat_id", category.getId());
                    intent.putExtra("cat_name", category.getTitle());

                    context.startActivity(intent);
                }
            });
        }
    }
}
