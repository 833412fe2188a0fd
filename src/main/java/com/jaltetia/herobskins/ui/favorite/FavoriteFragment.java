/*
 * Shows favourite skins in a two-column grid, drawn from the stored "ManSkinList" records whose
 * favorite flag is set. loadFavoriteSkin fills favoriteSkinListModels and binds a new adapter to
 * it. The click handler indexes that same list to pass the chosen skin's number to
 * ViewSkinActivity. A pull-to-refresh clears the list and reloads it after one second.
 */
package com.jaltetia.herobskins.ui.favorite;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jaltetia.herobskins.R;
import com.jaltetia.herobskins.activity.ViewSkinActivity;
import com.jaltetia.herobskins.adapter.SkinListAdapter;
import com.jaltetia.herobskins.model.SkinListModel;
import com.jaltetia.herobskins.utils.RecyclerViewItemClickListener;
import com.jaltetia.herobskins.view.SavedRecyclerView;

import io.paperdb.Paper;

import java.util.ArrayList;

public class FavoriteFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener{

    private SwipeRefreshLayout swipeRefreshLayout;
    private SavedRecyclerView recyclerView;
    private ArrayList<SkinListModel> skinListModels = new ArrayList<>();
    /**
     * Backs both the adapter and the click handler, so its order matches grid positions;
     * loadFavoriteSkin only ever appends to it.
     */
    private ArrayList<SkinListModel> favoriteSkinListModels = new ArrayList<>();
    private LinearLayout linearLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View root = inflater.inflate(R.layout.fragment_favorite, container, false);

        swipeRefreshLayout = root.findViewById(R.id.swipe_container);
        swipeRefreshLayout.setOnRefreshListener(this);

        linearLayout=root.findViewById(R.id.ll_no_item);
        recyclerView = root.findViewById(R.id.recyclerView);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        recyclerView.setLayoutManager(gridLayoutManager);

        loadFavoriteSkin();

        recyclerView.addOnItemTouchListener(new RecyclerViewItemClickListener(getContext(), recyclerView, new RecyclerViewItemClickListener.OnItemClickListener() {
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(getActivity(), ViewSkinActivity.class);
                intent.putExtra("positionSkin", favoriteSkinListModels.get(position).getNumber());
                startActivity(intent);
            }
            public void onLongItemClick(View view, int position) {

            }
        }));

        // Chooses between the empty-state layout and the grid once, after the first load. With no
        // favourites the swipe container is hidden; otherwise the empty-state layout is hidden. A
        // later refresh does not change these visibilities.
        if(favoriteSkinListModels.size()<=0){
            swipeRefreshLayout.setVisibility(View.GONE);
        }else{
            linearLayout.setVisibility(View.GONE);
        }

        return root;
    }

    private void loadFavoriteSkin(){
        // A missing key yields an empty list, so the grid simply shows nothing.
        skinListModels = Paper.book().read("ManSkinList", new ArrayList<SkinListModel>());
        for(int i = 0; i< skinListModels.size(); i++){
            if(skinListModels.get(i).isFavorite()){
                // Clears the reward flag on each favourite in memory only; nothing here writes the
                // list back to storage.
                skinListModels.get(i).setReward(false);
                favoriteSkinListModels.add(skinListModels.get(i));
            }
        }
        SkinListAdapter skinListAdapter = new SkinListAdapter(getContext(), favoriteSkinListModels);
        recyclerView.setAdapter(skinListAdapter);
    }

    @Override
    public void onRefresh() {
        swipeRefreshLayout.setRefreshing(true);
        swipeRefreshLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Cleared first because loadFavoriteSkin appends; without this, each refresh would
                // duplicate every favourite.
                favoriteSkinListModels.clear();
                loadFavoriteSkin();
                swipeRefreshLayout.setRefreshing(false);
            }
        }, 1000);
    }
}
