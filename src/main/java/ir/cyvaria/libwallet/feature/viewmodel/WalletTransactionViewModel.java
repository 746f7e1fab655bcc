package ir.cyvaria.libwallet.feature.viewmodel;

import ir.cyvaria.libcore.viewmodel.AbsBaseViewModel;

/**
 * viewModel e marboot be Transaction Tarakonesh ha ast
 */
public abstract class WalletTransactionViewModel extends AbsBaseViewModel {
}
