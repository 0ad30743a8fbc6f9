/*
 * Supplies one page of the first-run guide by inflating a static layout; it keeps no state and
 * handles no input.
 */
package com.synoria.hcx.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.synoria.hcx.R;

/**
 * First-run guide, third page (study-abroad cases): an image and one line of text.
 */
public class PageGuideThreeFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_page_guide_three, container, false);
    }
}
