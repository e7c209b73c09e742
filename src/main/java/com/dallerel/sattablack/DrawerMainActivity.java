/*
 * Shows a set of web pages inside one screen with a left navigation drawer, where each drawer row
 * swaps the page in fragment_container and the title in dashboardtv. onCreate binds the views and
 * wires the drawer toggle. It then pushes the results page as the first WebViewFragment and
 * attaches one click handler per menu row. Every page switch builds a fresh WebViewFragment, hands
 * it a Bundle carrying the page address under the key url, and adds it over the earlier pages with
 * a back-stack entry. The back key is taken over by onBackPressed, whose dialog offers exit,
 * cancel or a return to the results page.
 */
package com.dallerel.sattablack;

import android.app.Dialog;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public class DrawerMainActivity extends AppCompatActivity {

    /** The title view of this screen's own layout. */
    public TextView dashboardtv;
    /**
     * Rebuilt by setupDrawerToggle on start and again on every tap of draweropenicon, so this
     * field always holds the most recent toggle.
     */
    ActionBarDrawerToggle mDrawerToggle;
    /**
     * Clickable rows of the drawer menu, each bound in onCreate; only five of them open a page,
     * while Rate and share just close the drawer.
     */
    LinearLayout home,G_form,M_Chart,Today_G,Rate,Privacy_policy,AboutUs,share;
    ImageView draweropenicon,i_home;
    /**
     * Read by nearly every click handler, so it must be assigned before any of them can run.
     */
    private DrawerLayout mDrawerLayout;
    Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set first, since every findViewById below looks in it and returns
        // null without it.
        setContentView(R.layout.activity_main_drawer_udhyog);
        dashboardtv=findViewById(R.id.dashboardtv);

        // drawer menu items
        home=findViewById(R.id.home);
        G_form=findViewById(R.id.G_form);
        M_Chart=findViewById(R.id.M_Chart);
        Today_G=findViewById(R.id.Today_G);
        Rate=findViewById(R.id.Rate);
        Privacy_policy=findViewById(R.id.Privacy_policy);
        AboutUs=findViewById(R.id.AboutUs);
        share=findViewById(R.id.share);
        i_home=findViewById(R.id.i_home);


        // Assigned before setupDrawerToggle because the toggle is constructed from this drawer.
        mDrawerLayout = findViewById(R.id.drawer_layout);
        // Builds the toggle and syncs its indicator, then the next line registers it so it
        // receives the drawer's open and close events.
        setupDrawerToggle();
        mDrawerLayout.setDrawerListener(mDrawerToggle);
        draweropenicon = findViewById(R.id.draweropenicon);
        draweropenicon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Creates and registers a new toggle on each tap, replacing the earlier listener,
                // before opening the drawer from the left edge.
                setupDrawerToggle();
                mDrawerLayout.setDrawerListener(mDrawerToggle);
                mDrawerLayout.openDrawer(Gravity.LEFT);
            }
        });

        //   webview interface
        WebViewFragment fragment = new WebViewFragment();
        // Same steps as every menu handler: new fragment, Bundle with the page address, then an
        // add transaction.
        Bundle args = new Bundle();
        FragmentManager fragmentManager = getSupportFragmentManager();
        fragment.setArguments(args);
        args.putString("url", "https://app.example/apps/results.php");
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // add, not replace, stacks this fragment over any already in the container, and the empty
        // tag is shared by every page, so pages can't be told apart by tag.
        fragmentTransaction.add(R.id.fragment_container, fragment, "");
        // Records the transaction on the back stack; the back key never pops it, because
        // onBackPressed opens a dialog instead and never calls super.
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();

        // Home_menu
        home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDrawerLayout.closeDrawer(Gravity.LEFT);
                // Tints the home icon with colorPrimary by multiplying it; no other handler clears
                // this tint, so it stays once set.
                i_home.setColorFilter(ContextCompat.getColor(DrawerMainActivity.this, R.color.colorPrimary), PorterDuff.Mode.MULTIPLY);
                // Title matches the one restored by the back dialog's back button, since both open
                // the same results page.
                dashboardtv.setText("Black Satta");
                WebViewFragment fragment = new WebViewFragment();
                Bundle args = new Bundle();
                FragmentManager fragmentManager = getSupportFragmentManager();
                fragment.setArguments(args);
                args.putString("url", "https://app.example/apps/results.php");
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.add(R.id.fragment_container, fragment, "");
                fragmentTransaction.addToBackStack(null);
                fragmentTransaction.commit();
            }
        });

        // Unlike home, this handler sets the title before closing the drawer; the order has no
        // effect on the page shown.
        G_form.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dashboardtv.setText("Guesser Forum");
                mDrawerLayout.closeDrawer(Gravity.LEFT);
                WebViewFragment fragment = new WebViewFragment();
                Bundle args = new Bundle();
                FragmentManager fragmentManager = getSupportFragmentManager();
                fragment.setArguments(args);
                args.putString("url", "https://app.example/apps/sattaking-gali-desawar-satta-result-guessing.php");
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.add(R.id.fragment_container, fragment, "");
                fragmentTransaction.addToBackStack(null);
                fragmentTransaction.commit() ;

            }
        });

        // Each tap adds another fragment, so opening the chart twice leaves two stacked copies in
        // the container.
        M_Chart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                dashboardtv.setText("Monthly Chart");
                mDrawerLayout.closeDrawer(Gravity.LEFT);
                WebViewFragment fragment = new WebViewFragment();
                Bundle args = new Bundle();
                FragmentManager fragmentManager = getSupportFragmentManager();
                fragment.setArguments(args);
                args.putString("url", "https://app.example/apps/monthly-chart.php");
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.add(R.id.fragment_container, fragment, "");
                fragmentTransaction.addToBackStack(null);
                fragmentTransaction.commit() ;
            }
        });

        Today_G.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDrawerLayout.closeDrawer(Gravity.LEFT);
                dashboardtv.setText("Today Leak Game");
                WebViewFragment fragment = new WebViewFragment();
                Bundle args = new Bundle();
                FragmentManager fragmentManager = getSupportFragmentManager();
                fragment.setArguments(args);
                args.putString("url", "https://app.example/apps/today-leak-game.php");
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.add(R.id.fragment_container, fragment, "");
                fragmentTransaction.addToBackStack(null);
                fragmentTransaction.commit() ;
            }
        });

        // Closes the drawer and nothing else; the page and title stay as they were.
        Rate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDrawerLayout.closeDrawer(Gravity.LEFT);
            }
        });

        // Same push pattern as the other pages, but for the policy page.
        Privacy_policy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDrawerLayout.closeDrawer(Gravity.LEFT);
                dashboardtv.setText("Privacy Policy");
                WebViewFragment fragment = new WebViewFragment();
                Bundle args = new Bundle();
                FragmentManager fragmentManager = getSupportFragmentManager();
                fragment.setArguments(args);
                args.putString("url", "https://app.example/apps/policy.php");
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.add(R.id.fragment_container, fragment, "");
                fragmentTransaction.addToBackStack(null);
                fragmentTransaction.commit() ;
            }
        });

        AboutUs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDrawerLayout.closeDrawer(Gravity.LEFT);
                dashboardtv.setText("About Us");
                WebViewFragment fragment = new WebViewFragment();
                Bundle args = new Bundle();
                FragmentManager fragmentManager = getSupportFragmentManager();
                fragment.setArguments(args);
                args.putString("url", "https://app.example/apps/about.php");
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.add(R.id.fragment_container, fragment, "");
                fragmentTransaction.addToBackStack(null);
                fragmentTransaction.commit() ;
            }
        });

        // Like Rate, only closes the drawer.
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDrawerLayout.closeDrawer(Gravity.LEFT);
            }
        });
    }

    void setupDrawerToggle(){
        // The same string resource is passed as both the open and the close accessibility
        // description.
        mDrawerToggle = new ActionBarDrawerToggle(this, mDrawerLayout,toolbar,R.string.app_name, R.string.app_name);
        // Aligns the toggle's indicator with whether the drawer is open or closed right now.
        mDrawerToggle.syncState();
    }

    @Override
    public void onBackPressed() {

        // A new dialog is built on every back press, so its buttons and listeners never carry over
        // from an earlier press.
        final Dialog dialog = new Dialog(DrawerMainActivity.this);
        dialog.setContentView(R.layout.dialogclose);
        // Applied after the content is set, making the dialog span the full window width while its
        // height fits the layout.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // These lookups search the dialog's own content view, so they rely on dialogclose defining
        // exit, cancel and back.
        Button exit = dialog.findViewById(R.id.exit);
        Button cancel = dialog.findViewById(R.id.cancel);
        Button back = dialog.findViewById(R.id.back);

        // Dismisses the dialog, closes the drawer and pushes the results page again on top of the
        // stack, rather than popping back to an earlier fragment.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                mDrawerLayout.closeDrawer(Gravity.LEFT);
                dashboardtv.setText("Black Satta");
                WebViewFragment fragment = new WebViewFragment();
                Bundle args = new Bundle();
                FragmentManager fragmentManager = getSupportFragmentManager();
                fragment.setArguments(args);
                args.putString("url", "https://app.example/apps/results.php");
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.add(R.id.fragment_container, fragment, "");
                fragmentTransaction.addToBackStack(null);
                fragmentTransaction.commit() ;
            }
        });

        exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Finishes this activity along with any activities below it in the task that share
                // its affinity.
                finishAffinity();
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only hides the dialog, so the current page stays on screen.
                dialog.dismiss();
            }
        });
        // Shown last, after all three listeners are attached.
        dialog.show();
    }
}
