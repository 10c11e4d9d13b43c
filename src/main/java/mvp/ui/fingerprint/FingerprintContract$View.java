package mvp.ui.fingerprint;

import mvp.base.IBaseView;

/**
 * Adds nothing beyond IBaseView; it serves only as this screen's view type.
 */
public interface FingerprintContract$View extends IBaseView {
}
