package cn.garlatec.xpg.modules.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity

import cn.garlatec.xpg.databinding.FragmentShareDialogBinding

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * A bottom sheet with a title and a text, such as a title's description.
 */
class ShareDialogFragment : BottomSheetDialogFragment() {
    private var _binding: FragmentShareDialogBinding? = null
    private val binding get() = _binding!!
    private var title: String = ""
    private var content: String = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentShareDialogBinding.inflate(inflater, container, false)
        binding.mTitle.text = title
        binding.mContent.text = content
        binding.tvCancel.setOnClickListener { dismiss() }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    fun showDialog(activity: AppCompatActivity, title: String, content: String) {
        this.title = title
        this.content = content
        show(activity.supportFragmentManager, "share_dialog")
    }
}
