/*
 * Callback receiving a tapped row's view and its adapter position.
 */
package com.obrirex.spices;

import android.view.View;

public interface ItemClickListener {
    void onItemClick(View v, int position);
}
