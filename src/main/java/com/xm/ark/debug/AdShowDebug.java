/*
 * Debug page for trying ad placements by position id. Three edit items each take an id typed by
 * the tester. The splash item opens SplashTestActivity and the feed item opens
 * FeedTestDialogActivity. The load item builds an AdWorker, starts loading it and shows it once it
 * has loaded. A fourth, copy item shows the current worker's builder text. The load callbacks
 * refresh it after a load succeeds or fails. The adWorker field is shared state: the load item
 * writes it, and both its listener and the copy item read it. All items are built in the
 * constructor; showPanel only registers them.
 */
package com.xm.ark.debug;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.Utils;
import com.calvevan.app.StringDecoder;
import com.xm.ark.adcore.ad.listener.AdListener;
import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.base.common.ad.SceneAdRequest;
import com.xm.ark.debugtools.model.DebugModel;
import com.xm.ark.debugtools.model.subitem.DebugModelItem;
import com.xm.ark.debugtools.model.subitem.DebugModelItemCopyFac;
import com.xm.ark.debugtools.model.subitem.DebugModelItemEditFac;
import com.xm.ark.debugtools.DebugPanelManager;

class AdShowDebug {
    /**
     * Used as the context for toasts and for starting the feed test activity.
     */
    private Activity activity;
    /**
     * The worker from the latest load submission; null until the first one.
     */
    private AdWorker adWorker;
    private DebugModelItem splashItem;
    private DebugModelItem adLoadItem;
    private DebugModelItem feedItem;
    /**
     * Assigned last in the constructor. The load callbacks that read it run only after a load
     * finishes, when it is already set.
     */
    private final DebugModelItemCopyFac.DebugModelItemCopy copyItem;

    AdShowDebug(Activity activity) {
        this.activity = activity;
        splashItem = new DebugModelItemEditFac()
                .setEditListener(new DebugModelItemEditFac.DebugModelItemEdit.ISettingEditAdapter() {
                    @Override
                    public String showTitle() {
                        return StringDecoder.decrypt("");
                    }

                    @Override
                    public String defaultValue() {
                        return StringDecoder.decrypt("");
                    }

                    @Override
                    public boolean onChangeValue(Context context, String newAdPostitionId) {
                        try {
                            // Returning false reports a failed start back to the edit item; any
                            // exception is caught here.
                            SplashTestActivity.start(context, newAdPostitionId);
                        } catch (Exception e) {
                            e.printStackTrace();
                            return false;
                        }

                        return true;
                    }
                }
                );

        adLoadItem = new DebugModelItemEditFac()
                .setEditListener(new DebugModelItemEditFac.DebugModelItemEdit.ISettingEditAdapter() {
                    @Override
                    public String showTitle() {
                        return StringDecoder.decrypt("");
                    }

                    @Override
                    public String defaultValue() {
                        return StringDecoder.decrypt("");
                    }

                    @Override
                    public boolean onChangeValue(Context context, String newAdPostitionId) {

                        try {
                            // Each submission replaces the field with a new worker built on the
                            // application context.
                            adWorker = new AdWorker(Utils.getApp(), new SceneAdRequest(newAdPostitionId), null, new AdListener() {
                                @Override
                                public void onAdLoaded() {
                                    super.onAdLoaded();
                                    // Shown on whatever activity is on top when the load
                                    // completes, not on the stored activity.
                                    adWorker.show(ActivityUtils.getTopActivity());
                                    // Makes the copy item re-read defaultValue, which now returns
                                    // the new worker's builder text.
                                    copyItem.getUpdateListener().update();
                                }

                                @Override
                                public void onAdFailed(String errorMsg) {
                                    super.onAdFailed(errorMsg);
                                    // The error message is appended to the decoded prefix text.
                                    Toast.makeText(activity, StringDecoder.decrypt("") + errorMsg, Toast.LENGTH_SHORT).show();
                                    copyItem.getUpdateListener().update();
                                }

                                @Override
                                public void onAdShowFailed() {
                                    super.onAdShowFailed();
                                    // Unlike load success or failure, a show failure does not
                                    // refresh the copy item.
                                    Toast.makeText(activity, StringDecoder.decrypt(""), Toast.LENGTH_SHORT).show();
                                }
                            });
                            // Only starts the load; showing happens in onAdLoaded.
                            adWorker.load();
                        } catch (Exception e) {
                            e.printStackTrace();
                            return false;
                        }
                        return true;
                    }
                }
                );

        feedItem = new DebugModelItemEditFac()
                .setEditListener(new DebugModelItemEditFac.DebugModelItemEdit.ISettingEditAdapter() {
                    @Override
                    public String showTitle() {
                        return StringDecoder.decrypt("");
                    }

                    @Override
                    public String defaultValue() {
                        return StringDecoder.decrypt("");
                    }

                    @Override
                    public boolean onChangeValue(Context context, String newAdPostitionId) {
                        try {
                            // Starts from the stored activity rather than the callback context,
                            // unlike the splash item.
                            FeedTestDialogActivity.start(activity, newAdPostitionId);
                        } catch (Exception e) {
                            e.printStackTrace();
                            return false;
                        }
                        return true;
                    }
                }
                );

        // Cast to the copy type so the load callbacks can reach getUpdateListener.
        copyItem = (DebugModelItemCopyFac.DebugModelItemCopy) new DebugModelItemCopyFac()
                .setCopyListener(new DebugModelItemCopyFac.DebugModelItemCopy.ISettingCopy() {
                    @Override
                    public String showTitle() {
                        return StringDecoder.decrypt("");
                    }

                    @Override
                    public String defaultValue() {
                        // Empty text until a worker has been created.
                        return adWorker != null ? adWorker.getBuilderText() : "";
                    }
                });
    }

    /**
     * Registers the items in the order splash, feed, load, copy.
     */
    public void showPanel() {
        DebugPanelManager.getInstance(Utils.getApp())
                .addModel(DebugModel.newDebugModel(Utils.getApp(), StringDecoder.decrypt(""))
                        .appendItem(splashItem)
                        .appendItem(feedItem)
                        .appendItem(adLoadItem)
                        .appendItem(copyItem)
                )
                .show();
    }
}
