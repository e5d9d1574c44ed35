package d.b.a.c.l

// Short name of the recycler item (a() = itemViewType). Its only user is a Java file, which cannot
// see a typealias: it imports app.ui.items.RecyclerItem and reads getItemViewType().
typealias b_2 = app.ui.items.RecyclerItem
