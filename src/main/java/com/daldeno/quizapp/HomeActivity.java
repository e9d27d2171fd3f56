package com.daldeno.quizapp;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.daldeno.quizapp.fragments.CategoryFragment;
import com.daldeno.quizapp.fragments.SettingsFragment;
import com.daldeno.quizapp.fragments.TestFragment;
import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Main screen after the splash. The bottom navigation swaps the category, test and settings tabs
 * in fragment_container; the category tab shows first.
 */
public class HomeActivity extends AppCompatActivity {
    BottomNavigationView bottom_navigation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);

        // Admin mode is on when an account on this device is the config's admin email.
        for (Account account : AccountManager.get(this).getAccounts()) {
            if (account.name.equals(MyData.ADMIN_EMAIL)) {
                Constants.isAdmin = true;
            }
        }

        bottom_navigation = findViewById(R.id.bottom_navigation);
        bottom_navigation.setOnItemSelectedListener(item -> {
            if (item.getItemId() == R.id.test) {
                loadFragment(new TestFragment());
            } else if (item.getItemId() == R.id.settings) {
                loadFragment(new SettingsFragment());
            } else {
                loadFragment(new CategoryFragment());
            }
            return true;
        });
        if (savedInstanceState == null) {
            loadFragment(new CategoryFragment());
        }
    }

    private void loadFragment(Fragment fragment) {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, fragment)
                .commit();
    }
}
