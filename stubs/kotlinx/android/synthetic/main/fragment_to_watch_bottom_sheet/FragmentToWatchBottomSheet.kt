// Stand-in for the view accessors that the Kotlin Android Extensions compiler plugin generated
// for layout fragment_to_watch_bottom_sheet, read from a fragment (the plugin does not exist for
// the Kotlin compiler used here).
package kotlinx.android.synthetic.main.fragment_to_watch_bottom_sheet

import android.widget.Button
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.dornetor.tvaddict.common.widgets.TvAddictLoadingImageView
import com.dornetor.tvaddictfree2.R

val Fragment.toWatchBottomSheetTitle: Button get() = requireView().findViewById(R.id.toWatchBottomSheetTitle)

val Fragment.episodesRecyclerView: RecyclerView get() = requireView().findViewById(R.id.episodesRecyclerView)

val Fragment.loadingImage: TvAddictLoadingImageView get() = requireView().findViewById(R.id.loadingImage)
