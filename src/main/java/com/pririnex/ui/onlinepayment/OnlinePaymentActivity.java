/*
 * Shows an online payment page by posting form data into a WebView that fills the whole screen.
 * onCreate builds the WebView and reads the order and its numeric type from the launching Intent's
 * extras. It hands both to a presenter obtained from DependencyContainer, which builds the request
 * body and calls back postData. postData then loads the target URL with an HTTP POST. The WebView
 * is created before presenter.onInit runs, so it already exists if postData is called during that
 * call.
 */
package com.pririnex.ui.onlinepayment;

import android.net.http.SslError;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.pririnex.mobileapp.R;
import com.pririnex.ui.onlinepayment.entity.OnlineOrder;
import com.pririnex.util.DependencyContainer;
import com.pririnex.util.dialog.InformationDialog;

public class OnlinePaymentActivity extends AppCompatActivity implements OnlinePaymentView{

    OnlinePaymentPresenter presenter;

    WebView webview;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webview = new WebView(this);
        setContentView(webview);

        webview.getSettings().setJavaScriptEnabled(true);
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // A certificate error stops the load instead of proceeding, and the user is told
                // through an error dialog.
                handler.cancel();
                new InformationDialog(OnlinePaymentActivity.this,getString(R.string.error_title),"SSL error!").show();
            }
        });

        Bundle b = getIntent().getExtras();
        OnlineOrder onlineOrder = (OnlineOrder) b.getSerializable(OnlineOrder.ONLINE_ORDER_OBJECT_KEY);
        int orderNumVal = b.getInt(OnlineOrder.ORDER_TYPE_NUM_VALUE_KEY);
        presenter = DependencyContainer.getInstance().getOnlinePaymentPresenter(this);
        presenter.onInit(onlineOrder,orderNumVal);
    }

    @Override
    public void postData(String url, byte[] postData) {
        webview.postUrl(url,postData);
    }
}
