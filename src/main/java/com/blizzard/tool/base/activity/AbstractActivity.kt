package com.blizzard.tool.base.activity

import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding

/**
 * Base of the tool pages' activities: shows the page's view binding, then sets up its content.
 */
abstract class AbstractActivity<VB : ViewBinding> : AppCompatActivity() {

    lateinit var binding: VB

    protected abstract fun inflateBinding(inflater: LayoutInflater): VB

    protected abstract fun setupContent()

    /** Called after [setupContent], for what a page does once its content is set up. */
    protected abstract fun onEmptyHook()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = inflateBinding(layoutInflater)
        setContentView(binding.root)
        setupContent()
        onEmptyHook()
    }
}
