/*
 * Lists the stored girl skins in a two-column grid with sorting and pull-to-refresh. On first open
 * it generates 270 entries and persists them under "GirlSkinList"; later opens read them back. A
 * click does one of three things: it offers a reward ad, shows an interstitial every second click,
 * or opens ViewSkinActivity with the skin's number. Clicks are counted in the static
 * AdsUtils.clickOnItem. Sorting reorders only the in-memory list, and refresh restores the stored
 * order.
 */
package com.jaltetia.herobskins.ui.girl;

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

public class GirlFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {


    private SkinListAdapter skinListAdapter;
    private SwipeRefreshLayout swipeRefreshLayout;
    private SavedRecyclerView recyclerView;
    private GridLayoutManager gridLayoutManager;
    private ArrayList<SkinListModel> skinListGirlModels = new ArrayList<>();
    private boolean isFirstOpen = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_girl, container, false);
        // The flag defaults to true until this block first stores the list and writes false. After
        // that, launches read the stored list instead of generating new random counts.
        isFirstOpen = Paper.book().read("isFirstOpenGirl", true);
        if (isFirstOpen) {
            fill_recycler();
            Paper.book().write("GirlSkinList", skinListGirlModels);
            Paper.book().write("isFirstOpenGirl", false);
        } else {
            skinListGirlModels = Paper.book().read("GirlSkinList", new ArrayList<SkinListModel>());
        }
        swipeRefreshLayout = root.findViewById(R.id.swipe_container);
        swipeRefreshLayout.setOnRefreshListener(this);

        recyclerView = root.findViewById(R.id.recyclerView);
        gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        recyclerView.setLayoutManager(gridLayoutManager);
        skinListAdapter = new SkinListAdapter(getContext(), skinListGirlModels);
        recyclerView.setAdapter(skinListAdapter);
        recyclerView.addOnItemTouchListener(new RecyclerViewItemClickListener(getContext(), recyclerView, new RecyclerViewItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Counted before the branch, so reward items also advance the counter. For
                // example, two plain clicks in a row give 1, which opens the viewer, then 2, which
                // shows an interstitial and resets the counter to 0.
                AdsUtils.clickOnItem++;
                // Reads the field at click time, so positions still match the adapter after
                // onRefresh replaces the list or a sort reorders it.
                final SkinListModel selectSkinListModel = skinListGirlModels.get(position);
                AdsUtils adsUtils = new AdsUtils(getActivity(), getContext(), selectSkinListModel, position);

                if (skinListGirlModels.get(position).isReward()) {
                    // Only a confirmed dialog loads the reward ad; declining does nothing further,
                    // and the viewer is not opened from this branch.
                    RewardDialogUtils.show(requireContext(), reward -> {
                        if (reward) adsUtils.initAndLoadRewardAds();
                    });
                } else if (AdsUtils.clickOnItem >= 2) {
                    AdsUtils.clickOnItem = 0;
                    adsUtils.showInterstitialAd();
                } else {
                    Intent intent = new Intent(getActivity(), ViewSkinActivity.class);
                    intent.putExtra("positionSkin", selectSkinListModel.getNumber());
                    getActivity().startActivity(intent);
                }
            }

            public void onLongItemClick(View view, int position) {
            }
        }));
        // Reloads from storage after a one-second delay, replacing the adapter set just above.
        onRefresh();
        return root;
    }

    private void fill_recycler() {
        // i from 260 to 529 gives 270 skins named "260" to "529", numbered i - 1 like the same
        // skin in ManSkinList, where the viewer finds it. Three random counts below 5000, 2000
        // and 1500 and a random boolean are passed to each.
        for (int i = 260; i < 530; i++) {
            Random random = new Random();
            skinListGirlModels.add(new SkinListModel(String.valueOf(i), random.nextInt(5000), random.nextInt(2000), random.nextInt(1500), random.nextBoolean(), false, i - 1));
        }
    }

    @Override
    public void onRefresh() {
        swipeRefreshLayout.setRefreshing(true);
        // After one second, run replaces the field with the stored list, binds a new adapter on
        // the main thread, then stops the spinner.
        swipeRefreshLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                skinListGirlModels.clear();
                skinListGirlModels = Paper.book().read("GirlSkinList", new ArrayList<SkinListModel>());
                SkinListAdapter skinListAdapter = new SkinListAdapter(getContext(), skinListGirlModels);
                recyclerView.setAdapter(skinListAdapter);
                swipeRefreshLayout.setRefreshing(false);
            }
        }, 1000);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        menuInflater.inflate(R.menu.main, menu);
        super.onCreateOptionsMenu(menu, menuInflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_sort_by_download) {
            Collections.sort(skinListGirlModels, new Comparator<SkinListModel>() {
                public int compare(SkinListModel o1, SkinListModel o2) {
                    // Sorts in descending order of downloads: o1 goes first when its count is
                    // larger, so 4000 comes before 1200. Equal counts return 0, and because
                    // Collections.sort is stable they keep their previous order. The star and
                    // views options below follow the same pattern.
                    return o1.getDownloads() > o2.getDownloads() ? -1 : (o1.getDownloads() < o2.getDownloads() ? 1 : 0);
                }
            });
            SkinListAdapter skinListAdapter = new SkinListAdapter(getContext(), skinListGirlModels);
            recyclerView.setAdapter(skinListAdapter);
            item.setChecked(true);
            return true;
        } else if (id == R.id.action_sort_by_star) {
            Collections.sort(skinListGirlModels, new Comparator<SkinListModel>() {
                public int compare(SkinListModel o1, SkinListModel o2) {
                    return o1.getStarts() > o2.getStarts() ? -1 : (o1.getStarts() < o2.getStarts() ? 1 : 0);
                }
            });
            SkinListAdapter skinListAdapter = new SkinListAdapter(getContext(), skinListGirlModels);
            recyclerView.setAdapter(skinListAdapter);
            item.setChecked(true);
            return true;
        } else if (id == R.id.action_sort_by_eye) {
            Collections.sort(skinListGirlModels, new Comparator<SkinListModel>() {
                public int compare(SkinListModel o1, SkinListModel o2) {
                    return o1.getViews() > o2.getViews() ? -1 : (o1.getViews() < o2.getViews() ? 1 : 0);
                }
            });
            SkinListAdapter skinListAdapter = new SkinListAdapter(getContext(), skinListGirlModels);
            recyclerView.setAdapter(skinListAdapter);
            item.setChecked(true);
            return true;
        } else if (id == R.id.action_last_skin) {
            // Restores the stored order and undoes any sort, since sorts are never written back.
            onRefresh();
            item.setChecked(true);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The adapter is set in onCreateView, which runs before onResume, so getAdapter returns it
        // here.
        recyclerView.getAdapter().notifyDataSetChanged();
    }
}
