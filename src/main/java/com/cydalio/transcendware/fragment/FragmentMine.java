/*
 * Fragment whose factory stores the given text as argument "name"; no layout or behaviour is
 * defined here.
 */
package com.cydalio.transcendware.fragment;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

public class FragmentMine extends Fragment {

    public static FragmentMine newInstance(String text) {
        Bundle bundle = new Bundle();
        bundle.putString("name", text);
        FragmentMine fragmentMine = new FragmentMine();
        fragmentMine.setArguments(bundle);
        return fragmentMine;

    }
}
