/*
 * Shows a two-column grid of skins that users can sort, refresh and open. On the first creation
 * ever, it generates the full list and stores it with Paper under "ManSkinList". Later creations
 * read that stored list, which AdsUtils rewrites when a locked skin is unlocked. Sorting reorders
 * only the in-memory list, and a refresh reloads the stored order. A click either offers to unlock
 * a locked skin through a rewarded ad, shows an interstitial once the shared click counter reaches
 * three, or opens ViewSkinActivity.
 */
package com.jaltetia.herobskins.ui.man;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jaltetia.herobskins.R;
import com.jaltetia.herobskins.activity.ViewSkinActivity;
import com.jaltetia.herobskins.adapter.SkinListAdapter;
import com.jaltetia.herobskins.model.SkinListModel;
import com.jaltetia.herobskins.utils.AdsUtils;
import com.jaltetia.herobskins.utils.RecyclerViewItemClickListener;
import com.jaltetia.herobskins.utils.RewardDialogUtils;
import com.jaltetia.herobskins.view.SavedRecyclerView;

import io.paperdb.Paper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Random;

public class ManFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {

    private SkinListAdapter skinListAdapter;
    private ArrayList<SkinListModel> skinListModels = new ArrayList<>();

    private SavedRecyclerView recyclerView;
    private GridLayoutManager gridLayoutManager;
    private SwipeRefreshLayout swipeRefreshLayout;

    private boolean isFirstOpen = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this the menu callbacks below are never invoked for this fragment, so the sort
        // items would not appear.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {


        View view = inflater.inflate(R.layout.fragment_man, container, false);


        // Paper returns the default true while the flag has never been written, so only the first
        // view generates the list. Writing false afterwards makes every later view load the stored
        // copy, keeping the random counts and any unlocks across launches.
        isFirstOpen = Paper.book().read("isFirstOpenMan", true);
        if (isFirstOpen){
            fill_recycler();
            Paper.book().write("ManSkinList",skinListModels);
            Paper.book().write("isFirstOpenMan",false);
        } else {
            skinListModels = Paper.book().read("ManSkinList",new ArrayList<>());
        }

        swipeRefreshLayout = view.findViewById(R.id.swipe_container);
        swipeRefreshLayout.setOnRefreshListener(this);
        recyclerView = view.findViewById(R.id.recyclerView);
        gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        recyclerView.setLayoutManager(gridLayoutManager);
        skinListAdapter = new SkinListAdapter(getContext(), skinListModels);
        recyclerView.setAdapter(skinListAdapter);


        recyclerView.addOnItemTouchListener(new RecyclerViewItemClickListener(getContext(), recyclerView, new RecyclerViewItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // This static counter is shared by every instance, and clicks on locked skins
                // raise it too, so they count toward the next interstitial.
                AdsUtils.clickOnItem++;
                // The position indexes skinListModels directly, which works because the adapter in
                // use was always built on this same list object.
                SkinListModel skinListModel = skinListModels.get(position);
                // The AdsUtils instance keeps this skin so that, after the ad, it can open the
                // skin or write its unlock back to storage.
                AdsUtils ads = new AdsUtils(getActivity(), getContext(), skinListModel, position);

                if (skinListModels.get(position).isReward()){
                    RewardDialogUtils.show(requireContext(), new RewardDialogUtils.IOnRewardDialogResultListener() {
                        @Override
                        public void onResult(boolean isReward) {
                            // Declining the dialog does nothing; accepting loads a rewarded ad,
                            // and only that ad can unlock and open the skin.
                            if (isReward) {




                                ads.initAndLoadRewardAds();


                            }
                        }
                    });
                }else{
                    // Every third click shows an interstitial before opening the skin
                    if (AdsUtils.clickOnItem>=3){
                        // Resetting before the ad means clicks one and two open directly and click
                        // three shows the ad, which opens the skin itself once closed or when no
                        // ad loads.
                        AdsUtils.clickOnItem = 0;
                        ads.showInterstitialAd();
                    }else {
                        Intent intent = new Intent(getActivity(), ViewSkinActivity.class);
                        // The skin's number is passed rather than its grid position, so the right
                        // skin opens even in a sorted grid.
                        intent.putExtra("positionSkin", skinListModel.getNumber());
                        getActivity().startActivity(intent);
                    }
                }


            }

            @Override
            public void onLongItemClick(View view, int position) {

            }
        }));




        // The grid is rebuilt from storage after a one-second spinner, even though it was just
        // filled.
        onRefresh();

        return view;
    }




    private void fill_recycler() {
        // Produces 1895 items (i from 1 to 1895), each numbered i-1, so every item's number equals
        // its index in the stored list. AdsUtils relies on this when it replaces an unlocked skin
        // by number.
        for (int i = 1; i < 1896; i++) {

            SkinListModel skinListModel;
            Random r = new Random();
            // Only every third item gets a random fifth flag; all others pass false. Item i=3, for
            // example, has number 2 and may be flagged, while items 1 and 2 never are.
            if (i%3==0){
                skinListModel = new SkinListModel(String.valueOf(i), r.nextInt(6000), r.nextInt(3000), r.nextInt(1500), r.nextBoolean(), false, i-1);
            }else {
                skinListModel = new SkinListModel(String.valueOf(i), r.nextInt(6000), r.nextInt(3000), r.nextInt(1500), false, false, i-1);
            }

            skinListModels.add(skinListModel);
        }
    }






    @Override
    public void onRefresh() {

        swipeRefreshLayout.setRefreshing(true);
        // After one second the field is replaced by the stored list and a new adapter is built on
        // it. This drops any sort order and shows unlocks written by AdsUtils. The clear empties
        // the old list still held by the previous adapter.
        swipeRefreshLayout.postDelayed(new Runnable() {
            @Override public void run() {
                skinListModels.clear();
                skinListModels = Paper.book().read("ManSkinList",new ArrayList<>());
                SkinListAdapter adapter = new SkinListAdapter(getContext(), skinListModels);
                recyclerView.setAdapter(adapter);
                swipeRefreshLayout.setRefreshing(false);
            }
        }, 1000);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.main, menu);

        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case R.id.action_last_skin: {
                // Reloading from storage restores the order the list was generated in.
                onRefresh();
                item.setChecked(true);
                return true;
            }
            case R.id.action_sort_by_download: {
                // Sorts the shown list in place from most to fewest. Collections.sort is stable,
                // so ties keep their current order. With 500 and 200, compare returns -1 and 500
                // comes first. The new order is not written to storage.
                Collections.sort(skinListModels, new Comparator<SkinListModel>() {

                    @Override
                    public int compare(SkinListModel o1, SkinListModel o2) {
                        if (o1.getDownloads() > o2.getDownloads()) {
                            return -1;
                        } else if (o1.getDownloads() < o2.getDownloads()) {
                            return 1;
                        } else {
                            return 0;
                        }

                    }
                });
                // A fresh adapter over the sorted list redraws the grid, and the click handler
                // still reads this same list object.
                SkinListAdapter adapter = new SkinListAdapter(getContext(), skinListModels);
                recyclerView.setAdapter(adapter);
                item.setChecked(true);
                return true;
            }
            case R.id.action_sort_by_eye: {
                // Same descending, stable ordering as above, by getViews.
                Collections.sort(skinListModels, new Comparator<SkinListModel>() {

                    @Override
                    public int compare(SkinListModel o1, SkinListModel o2) {
                        if (o1.getViews() > o2.getViews()) {
                            return -1;
                        } else if (o1.getViews() < o2.getViews()) {
                            return 1;
                        } else {
                            return 0;
                        }

                    }
                });
                SkinListAdapter adapter = new SkinListAdapter(getContext(), skinListModels);
                recyclerView.setAdapter(adapter);
                item.setChecked(true);
                return true;
            }
            case R.id.action_sort_by_star: {
                // Same descending, stable ordering as above, by getStarts.
                Collections.sort(skinListModels, new Comparator<SkinListModel>() {

                    @Override
                    public int compare(SkinListModel o1, SkinListModel o2) {
                        if (o1.getStarts() > o2.getStarts()) {
                            return -1;
                        } else if (o1.getStarts() < o2.getStarts()) {
                            return 1;
                        } else {
                            return 0;
                        }

                    }
                });
                SkinListAdapter adapter = new SkinListAdapter(getContext(), skinListModels);
                recyclerView.setAdapter(adapter);
                item.setChecked(true);
                return true;
            }
            default:
                return super.onOptionsItemSelected(item);

        }
    }

    @Override
    public void onPause() {

        super.onPause();

    }

    @Override
    public void onResume() {
        super.onResume();
        // onCreateView has already set recyclerView and its adapter by the time the fragment
        // resumes.
        recyclerView.getAdapter().notifyDataSetChanged();

    }
}
