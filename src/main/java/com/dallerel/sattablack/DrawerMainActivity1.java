/*
 * Keeps a second screen with the same web-viewer-and-drawer behaviour as DrawerMainActivity, built
 * on the same activity_main_drawer_udhyog layout. onCreate finds the views, sets up the drawer
 * toggle, shows the results page, then wires the menu rows. A page change always makes a new
 * WebViewFragment, gives it a Bundle with the address under url, and adds it above the current one
 * with a back-stack entry. Pressing back brings up a dialog instead of leaving, with buttons to
 * quit the app, stay, or go back to results.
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

public class DrawerMainActivity1 extends AppCompatActivity {

    /** The title view of this screen's own layout. */
    public TextView dashboardtv;
    /**
     * Replaced with a fresh toggle each time the drawer icon is tapped, as well as once at start.
     */
    ActionBarDrawerToggle mDrawerToggle;
    /**
     * Menu rows of the drawer; Rate and share only close it, while the rest each load a page.
     */
    LinearLayout home,G_form,M_Chart,Today_G,Rate,Privacy_policy,AboutUs,share;
    ImageView draweropenicon,i_home;
    /**
     * Used by almost every handler, so it is set in onCreate before any listener is attached.
     */
    private DrawerLayout mDrawerLayout;
    Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before the findViewById calls, which look inside this layout.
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


        // Needed before setupDrawerToggle, which builds the toggle from this drawer.
        mDrawerLayout = findViewById(R.id.drawer_layout);
        setupDrawerToggle();
        mDrawerLayout.setDrawerListener(mDrawerToggle);
        draweropenicon = findViewById(R.id.draweropenicon);
        draweropenicon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Builds a new synced toggle and registers it as the drawer listener, then opens
                // the drawer on the left side.
                setupDrawerToggle();
                mDrawerLayout.setDrawerListener(mDrawerToggle);
                mDrawerLayout.openDrawer(Gravity.LEFT);
            }
        });

        //   webview interface
        WebViewFragment fragment = new WebViewFragment();
        // Page switching here and in every handler follows the same steps: create the fragment,
        // fill its Bundle, add it in a transaction.
        Bundle args = new Bundle();
        FragmentManager fragmentManager = getSupportFragmentManager();
        fragment.setArguments(args);
        args.putString("url", "https://app.example/apps/results.php");
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // add places the fragment on top of earlier ones instead of replacing them; every page
        // uses the same empty tag.
        fragmentTransaction.add(R.id.fragment_container, fragment, "");
        // Each page push makes a back-stack entry, which the back key does not pop because
        // onBackPressed shows a dialog and skips super.
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();

        // Home_menu
        home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDrawerLayout.closeDrawer(Gravity.LEFT);
                // Multiplies the home icon by colorPrimary; the tint is never removed by the other
                // rows.
                i_home.setColorFilter(ContextCompat.getColor(DrawerMainActivity1.this, R.color.colorPrimary), PorterDuff.Mode.MULTIPLY);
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

        // The title changes before the drawer closes here, the reverse of the other rows, without
        // changing what is shown.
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

        // Repeated taps keep adding new chart fragments over one another.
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

        // Only closes the drawer; the title and page stay unchanged.
        Rate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDrawerLayout.closeDrawer(Gravity.LEFT);
            }
        });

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

        // Also just closes the drawer, like Rate.
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDrawerLayout.closeDrawer(Gravity.LEFT);
            }
        });


    }

    void setupDrawerToggle(){
        // Uses the app name string for both the open and close descriptions.
        mDrawerToggle = new ActionBarDrawerToggle(this, mDrawerLayout,toolbar,R.string.app_name, R.string.app_name);
        // Syncs the indicator with the drawer's present open or closed state.
        mDrawerToggle.syncState();
    }

    @Override
    public void onBackPressed() {

        // A fresh dialog per back press, so each one gets its own listeners.
        final Dialog dialog = new Dialog(DrawerMainActivity1.this);
        dialog.setContentView(R.layout.dialogclose);
        // Makes the dialog fill the window width, with its height wrapping its content.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        Button exit = dialog.findViewById(R.id.exit);
        Button cancel = dialog.findViewById(R.id.cancel);
        // These lookups need dialogclose to contain views with the ids exit, cancel and back.
        Button back = dialog.findViewById(R.id.back);

        // Hides the dialog, closes the drawer and adds a new results page on top, instead of
        // popping the stack.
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
                // Ends this activity and the ones beneath it in the task that share its affinity.
                finishAffinity();
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismisses the dialog and leaves the current page in place.
                dialog.dismiss();
            }
        });
        // Displayed only once all three buttons have listeners.
        dialog.show();
    }
}
