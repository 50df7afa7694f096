// Stand-in for SwipeRecyclerView (com.yanzhenjie.recyclerview; the served x:1.3.2 lacks OnItemMenuStateListener).
package com.yanzhenjie.recyclerview;

public interface OnItemMenuClickListener {
    void onItemClick(SwipeMenuBridge menuBridge, int adapterPosition);
}
