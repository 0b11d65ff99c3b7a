/*
 * Sets up the app's main screen: a navigation drawer with a header showing the signed-in user's
 * name and three entries, beside a frame_container that holds the current first screen. onCreate
 * builds the drawer and requests the permissions when frg_alarm.hasPermissions reports they are
 * not all granted. On a fresh start it shows either the readings home for the RLID in the intent
 * or the reading-location list. Drawer entries open their screens through showFragment, which
 * empties the back stack first. Logout instead deletes the stored records and opens LoginActivity.
 */
package com.rs.app.bews;

import android.Manifest;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.rs.app.bews.databinding.NavHeaderMainBinding;

/**
 * Hosts the fragments in frame_container behind a navigation drawer: Reading Locations, Sirens
 * and Logout. A non-empty "RLID" extra opens that location's readings first.
 */
public class MainActivity extends AppCompatActivity {

    // The phone and location permissions that frg_Village_Info checks.
    static final String[] PERMISSIONS = {Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_PHONE_NUMBERS,
            Manifest.permission.READ_SMS, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
    private static final int REQUEST_CODE_PERMISSION = 1;

    static Globals sharedData = Globals.getInstance();
    static DBHelper _dbHelper;
    DrawerLayout _drawerLayout;
    ActionBarDrawerToggle _drawerToggle;
    ListView _navList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Built with the application context, so this static field does not keep the activity
        // alive after the activity is destroyed.
        _dbHelper = new DBHelper(getApplicationContext());

        _drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        // The toggle must also be registered as a drawer listener, so that its icon follows the
        // drawer opening and closing.
        _drawerToggle = new ActionBarDrawerToggle(this, _drawerLayout, R.string.nav_open, R.string.nav_close);
        _drawerLayout.addDrawerListener(_drawerToggle);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        _navList = (ListView) findViewById(R.id.nav_list);
        NavHeaderMainBinding header = NavHeaderMainBinding.inflate(getLayoutInflater(), _navList, false);
        header.textView.setText(sharedData.getFirstNameValue() + " " + sharedData.getLastNameValue());
        // The header is added as not selectable, so tapping it produces no item click.
        _navList.addHeaderView(header.getRoot(), null, false);
        _navList.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, new String[]{
                getString(R.string.nav_reading_locations), getString(R.string.nav_sirens), getString(R.string.nav_logout)}));
        _navList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                _drawerLayout.closeDrawers();
                // Positions count the header row, so the header count is subtracted. With one
                // header, tapping Sirens gives position 2, which becomes case 1.
                switch (position - _navList.getHeaderViewsCount()) {
                    case 0:
                        showFragment(new frg_RLocation());
                        break;
                    case 1:
                        showFragment(new frg_alarm());
                        break;
                    default:
                        // LaunchTest shows that launch picks login or this screen by whether a
                        // user row is stored. finish removes this activity so Back cannot return
                        // to it.
                        _dbHelper.deleteRecords();
                        startActivity(new Intent(MainActivity.this, LoginActivity.class));
                        finish();
                }
            }
        });

        if (!frg_alarm.hasPermissions(this, PERMISSIONS)) {
            ActivityCompat.requestPermissions(this, PERMISSIONS, REQUEST_CODE_PERMISSION);
        }

        // On recreation the fragment manager restores the shown screen itself; replacing it here
        // would discard that restored state.
        if (savedInstanceState == null) {
            String rlid = getIntent().getStringExtra("RLID");
            // A missing or empty RLID falls back to the list. For example, RLID "3" opens frg_home
            // with "3" and an empty second argument.
            showFragment(rlid != null && !rlid.isEmpty() ? frg_home.newInstance(rlid, "") : new frg_RLocation());
        }
    }

    // Opens a first screen: the back stack is cleared, so Back leaves the app from here.
    void showFragment(Fragment fragment) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        // A null name with POP_BACK_STACK_INCLUSIVE pops every entry, so screens stacked by
        // openFragment are dropped before the new one shows.
        fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        fragmentManager.beginTransaction().replace(R.id.frame_container, fragment).commitAllowingStateLoss();
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // syncState runs after the state is restored, so the drawer icon matches whether the
        // drawer is open.
        _drawerToggle.syncState();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        _drawerToggle.onConfigurationChanged(newConfig);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toggle consumes a tap on the home button to open or close the drawer; other menu
        // items fall through to the default handling.
        return _drawerToggle.onOptionsItemSelected(item) || super.onOptionsItemSelected(item);
    }
}
