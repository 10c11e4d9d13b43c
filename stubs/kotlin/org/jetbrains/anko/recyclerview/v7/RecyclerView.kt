// Stand-in for Anko's recyclerview-v7 DSL (org.jetbrains.anko.recyclerview.v7, not served here).
package org.jetbrains.anko.recyclerview.v7

import android.support.v7.widget.RecyclerView
import android.view.ViewGroup
import android.view.ViewManager
import org.jetbrains.anko.ankoView

fun ViewManager.recyclerView(init: RecyclerView.() -> Unit): RecyclerView =
        ankoView(RecyclerView((this as ViewGroup).context), init)
