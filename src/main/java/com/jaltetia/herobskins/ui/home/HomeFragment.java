/*
 * Hosts a bottom tab bar and swaps the activity's content area to match the chosen tab. Each
 * selection builds a new fragment for the man, girl or favorite tab and passes it to addFragment,
 * which replaces whatever R.id.contentContainer shows. Nothing is kept between switches, so each
 * tab starts from a fresh instance.
 */
package com.jaltetia.herobskins.ui.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.jaltetia.herobskins.R;
import com.jaltetia.herobskins.ui.favorite.FavoriteFragment;
import com.jaltetia.herobskins.ui.girl.GirlFragment;
import com.jaltetia.herobskins.ui.man.ManFragment;
import com.roughike.bottombar.BottomBar;
import com.roughike.bottombar.OnTabSelectListener;

public class HomeFragment extends Fragment {


    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {


        View view = inflater.inflate(R.layout.fragment_home, container, false);





        // The bar comes from this fragment's own layout, but the fragments it switches go into the
        // activity's container, not into this view.
        BottomBar bottomBar = view.findViewById(R.id.bottomBar);
        bottomBar.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelected(int tabId) {

                // Tab ids other than these three fall through the switch and leave the content
                // unchanged.
                switch (tabId) {
                    case R.id.tab_man:
                        addFragment(new ManFragment(), false,"ManFragment");
                        break;
                    case R.id.tab_girl:
                        addFragment(new GirlFragment(), false,"GirlFragment");
                        break;
                    case R.id.tab_favorite:
                        addFragment(new FavoriteFragment(), false,"FavoriteFragment");
                        break;
                }

            }
        });


        return view;
    }


    /**
     * Replaces the content of R.id.contentContainer in the host activity. A back-stack entry is
     * added only when addToBackStack is true; every tab caller passes false, so tab switches
     * never stack.
     */
    public void addFragment(Fragment fragment, boolean addToBackStack, String tag) {
        FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
        if (addToBackStack) {
            ft.addToBackStack(tag);
        }

        ft.replace(R.id.contentContainer, fragment, tag);
        // Lets the commit go through even after the activity has saved its state, at the cost that
        // the swap may be lost if that state is later restored.
        ft.commitAllowingStateLoss();
    }
}
