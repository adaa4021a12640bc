/*
 * Hosts the car parameter screen, a ViewPager2 whose six pages are this package's fragments, one
 * per vehicle setting. The binding is built lazily on first access in onCreate, after checking
 * that the pager and a StatusBarLayout exist. FragmentPageAdapter then maps each page position to
 * a new fragment. FragmentStateAdapter creates and restores those fragments itself, so the
 * activity keeps no page state of its own.
 */
package com.example.autodriving.ui.car.parameter

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.example.autodriving.databinding.ActivityCarParameterBinding
import com.example.autodriving.ui.others.StatusBarLayout

class CarParameterActivity : AppCompatActivity() {

    /**
     * lazy inflates the layout once, on first access. layoutInflater needs the activity's context,
     * so the first access must come after the activity is attached, which onCreate satisfies.
     */
    val binding: ActivityCarParameterBinding by lazy {
        val view = layoutInflater.inflate(2131492894, null, false)
        // ID of the view being looked up, reported if it is missing
        var missingId = 2131296412
        val viewPager = ViewBindings.findChildViewById<ViewPager2>(view, 2131296412)
        if (viewPager != null) {
            missingId = 2131296450
            // The StatusBarLayout is checked only for presence and is not kept in the binding. If
            // it is absent, the exception below is still thrown.
            if (ViewBindings.findChildViewById<StatusBarLayout>(view, 2131296450) != null) {
                return@lazy ActivityCarParameterBinding(view as ConstraintLayout, viewPager)
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reading binding here triggers the lazy inflation, so a missing view throws during
        // onCreate.
        setContentView(binding.rootLayout)

        // 配置Pager
        (FragmentPageAdapter(this)).also {
            // The adapter is built with this activity, so the pages' fragments are managed by the
            // activity's FragmentManager and lifecycle.
            binding.viewPager.adapter = it
        }
    }

    inner class FragmentPageAdapter(fa: FragmentActivity) : FragmentStateAdapter(fa) {

        override fun getItemCount(): Int {
            // Must equal the number of branches in createFragment, giving positions 0 through 5.
            return 6
        }

        override fun createFragment(position: Int): Fragment {
            // Returns a fresh instance whenever the adapter asks for one. Order fixes what each
            // swipe shows: position 2, for example, yields FBOffsetFragment. The else branch falls
            // back to AntDistanceFragment for any position outside 0 to 5.
            return when (position) {
                0 -> AntDistanceFragment()
                1 -> AntHeightFragment()
                2 -> FBOffsetFragment()
                3 -> FBWheelFragment()
                4 -> FWheelFragment()
                5 -> LROffsetFragment()
                else -> AntDistanceFragment()
            }
        }
    }
}
