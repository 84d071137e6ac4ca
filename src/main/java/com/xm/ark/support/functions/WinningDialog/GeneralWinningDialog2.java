package com.xm.ark.support.functions.WinningDialog;

/**
 * The general winning dialog in its second style (model type 2 of the support service): the same
 * dialog, data and ads as {@link GeneralWinningDialog}.
 */
public class GeneralWinningDialog2 extends GeneralWinningDialog {
}
