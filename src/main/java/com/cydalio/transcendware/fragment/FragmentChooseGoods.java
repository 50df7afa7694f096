/*
 * Fragment whose factory stores the given text under the argument key "name"; the class itself
 * adds no view or behaviour.
 */
package com.cydalio.transcendware.fragment;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

public class FragmentChooseGoods extends Fragment {

    public static FragmentChooseGoods newInstance(String text) {
        Bundle bundle = new Bundle();
        bundle.putString("name", text);
        FragmentChooseGoods fragmentChooseGoods = new FragmentChooseGoods();
        fragmentChooseGoods.setArguments(bundle);
        return fragmentChooseGoods;

    }
}
