/*
 * Hosts MyFollowingBrandsFragment under a toolbar whose back navigation finishes the activity. The
 * companion's start launches it from the given context.
 */
package com.tortefen.android.feature.profile.mypage

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.tortefen.android.R
import com.tortefen.android.binding.MyFollowingBrandsBinding
import com.tortefen.android.di.BaseDiActivity

class MyFollowingBrandsActivity : BaseDiActivity() {

    companion object MyFollowingBrandsNavigator {

        fun start(context: Context) {
            context.startActivity(Intent(context, MyFollowingBrandsActivity::class.java))
        }
    }

    private val binding by lazy {
        MyFollowingBrandsBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        setupViews()
    }

    private fun setupViews() {

        binding.toolbar.apply {
            setNavigationOnClickListener { finish() }
        }

        // Adds the fragment only when the container is empty. After recreation the fragment
        // manager restores the earlier instance, and adding again would stack a duplicate.
        if (supportFragmentManager.findFragmentById(R.id.fragmentContainer) == null) {
            // Commits even after state has been saved; in that case the transaction may be lost
            // instead of throwing.
            supportFragmentManager.beginTransaction()
                .add(R.id.fragmentContainer, MyFollowingBrandsFragment.newInstance())
                .commitAllowingStateLoss()
        }
    }
}
