package com.xm.ark.base.beans.qzxsign;

import java.io.Serializable;

/**
 * Configuration of a reward or sign-in dialog as the web page sends it; the pages of this build
 * read none of its values.
 */
public class QzxSignInDialogBean implements Serializable {
}
