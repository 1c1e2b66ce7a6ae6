/*
 * Gender-selection screen. It attaches a TutorialViewModel before super.onCreate, connects the two
 * gender options to the view model's check listeners, and enables the next button from
 * GenderCheckEvents on RxBus. The skip and next buttons both call saveGender and finish the
 * activity whether the save succeeds or fails. Only the next button passes the saved user to
 * GenderSaver. The RxBus subscription is kept in disposables and is disposed in onDestroy.
 */
package com.tortefen.android.feature.tutorial

import android.os.Bundle
import com.tortefen.android.databinding.ActivityTutorialBinding
import com.tortefen.android.feature.shared.BaseActivity
import com.tortefen.android.feature.shared.event.GenderCheckEvent
import com.tortefen.android.feature.shared.event.RxBus
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer

class TutorialActivity : BaseActivity() {

    private var disposables = CompositeDisposable()

    private val binding by lazy {
        ActivityTutorialBinding.inflate(layoutInflater)
    }

    fun updateNextGenderButton() {
        // The size check means repeated calls register only one subscription.
        if (disposables.size() == 0) {
            disposables.add(RxBus.listen(GenderCheckEvent::class.java).subscribe(
                    Consumer<GenderCheckEvent> { event ->
                        if (!binding.nextGenderButton.isEnabled) {
                            binding.nextGenderButton.isEnabled = event.enabled
                        }
                    }, IgnoreErrorConsumer))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        viewModel = TutorialViewModel().apply {
            attach(this@TutorialActivity)
        }

        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        if (intent.getBooleanExtra("skip_gender", false)) {
            // finish() does not return early, so the rest of onCreate still runs afterwards.
            finish()
        }

        updateNextGenderButton()

        val viewModel = viewModel as TutorialViewModel

        binding.skipButton.setOnClickListener {
            viewModel.saveGender()
                    .doOnSuccess { finish() }
                    .doOnError { finish() }
                    .subscribe(NoOpUserConsumer, NoOpErrorConsumer)
        }

        binding.secondGenderOption.setOnCheckListener(viewModel.secondGenderCheckListener())
        binding.firstGenderOption.setOnCheckListener(viewModel.firstGenderCheckListener())

        binding.nextGenderButton.setOnClickListener {
            viewModel.saveGender()
                    .doOnSuccess { finish() }
                    .doOnError { finish() }
                    .subscribe(GenderSaver, IgnoreErrorConsumer2)
        }

    }

    override fun onDestroy() {
        disposables?.run {
            dispose()
            clear()
        }
        super.onDestroy()
    }
}
