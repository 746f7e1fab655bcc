package barcode

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import ir.co.lanraro.cyvaria.common.RootApp
import ir.co.lanraro.cyvaria.service.QrScannerViewModel
import org.lanraro.cyvaria.app.R

/**
 * Scans a bill barcode with the camera. The camera is held only while the screen is resumed; the
 * first decoded text goes to the callback given to create or, in a fragment the system recreates, to
 * the application's openBillFromCode, which is what create's caller passes.
 */
class BarcodeScannerFragment : Fragment() {

    private var onScanned: (String) -> Unit = { code -> (requireActivity().application as RootApp).openBillFromCode(code) }

    private lateinit var viewModel: QrScannerViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(
            this,
            ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().application)
        ).get(QrScannerViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.frg_barcode_scanner, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val cameraFrame = view.findViewById<FrameLayout>(R.id.frmCamera)!!
        val torch = view.findViewById<ImageView>(R.id.imgTorch)!!
        view.findViewById<View>(R.id.scanLine)!!.startAnimation(viewModel.createBlinkAnimation())
        torch.setOnClickListener { viewModel.toggleTorch() }
        // A new overlay comes with every opened camera; the previous one is dropped.
        viewModel.stateData.observe(viewLifecycleOwner, Observer { overlay ->
            cameraFrame.removeAllViews()
            cameraFrame.addView(overlay)
            viewModel.startPreview()
        })
        viewModel.iconData.observe(viewLifecycleOwner, Observer { icon -> torch.setImageResource(icon) })
        viewModel.messageData.observe(viewLifecycleOwner, Observer { code -> onScanned(code) })
    }

    override fun onResume() {
        super.onResume()
        viewModel.start()
    }

    override fun onPause() {
        viewModel.stop()
        super.onPause()
    }

    companion object {
        fun create(onScanned: (String) -> Unit): BarcodeScannerFragment {
            return BarcodeScannerFragment().apply { this.onScanned = onScanned }
        }
    }
}
