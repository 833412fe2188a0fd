/*
 * Reads the whole skin list from the Paper store, picks the entry at the index passed in the
 * intent, has Glide draw it through the app's loader for SkinListModel, and lets a button flip
 * that entry's favourite flag. The list is kept in a field so that a toggle can write all of it
 * back under the same key, and showFavorite keeps the button text in step with the flag, both at
 * start and after each toggle.
 */
package com.jaltetia.herobskins.activity;

import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.jaltetia.herobskins.R;
import com.jaltetia.herobskins.adapter.InstructionAdapter;
import com.jaltetia.herobskins.model.SkinListModel;

import io.paperdb.Paper;

import java.util.ArrayList;

/**
 * Shows the skin at index "positionSkin" of the list stored under "ManSkinList", a toggle that
 * marks it favourite in that list, and the install slides.
 */
public class ViewSkinActivity extends AppCompatActivity {

    private ArrayList<SkinListModel> skinListModels;
    private SkinListModel skinListModel;
    private Button favoriteButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_skin);

        // A missing key gives an empty list, and then the get below throws for any index. An
        // intent without the extra uses index 0.
        skinListModels = Paper.book().read("ManSkinList", new ArrayList<>());
        skinListModel = skinListModels.get(getIntent().getIntExtra("positionSkin", 0));
        Glide.with(this).load(skinListModel).into((ImageView) findViewById(R.id.skin_image));

        favoriteButton = findViewById(R.id.btn_favorite);
        favoriteButton.setOnClickListener(v -> {
            // The flag is changed on the object held inside skinListModels, so writing that list
            // stores the change for later reads of the key.
            skinListModel.setFavorite(!skinListModel.isFavorite());
            Paper.book().write("ManSkinList", skinListModels);
            showFavorite();
        });
        showFavorite();

        RecyclerView instructions = findViewById(R.id.rv_instruction);
        // Horizontal and not reversed, so the slides run left to right in adapter order.
        instructions.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        instructions.setAdapter(new InstructionAdapter());
    }

    private void showFavorite() {
        favoriteButton.setText(skinListModel.isFavorite() ? R.string.remove_favorite : R.string.add_favorite);
    }
}
