// Stand-in for SwipeRecyclerView (com.yanzhenjie.recyclerview; the served x:1.3.2 lacks OnItemMenuStateListener).
package com.yanzhenjie.recyclerview;

import androidx.recyclerview.widget.RecyclerView;

public interface OnItemMenuStateListener {
    int CLOSED = 0;
    int OPEN = 1;

    void onMenuState(RecyclerView.ViewHolder viewHolder, int menuState);
}
