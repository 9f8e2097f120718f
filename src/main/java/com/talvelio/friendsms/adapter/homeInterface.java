package com.talvelio.friendsms.adapter;

/** Told which row of the home list was tapped. */
public interface homeInterface {
    /**
     * The position is an adapter position and may be -1 (NO_POSITION).
     */
    void onItemClick(int position);
}
