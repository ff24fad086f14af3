package cn.garlatec.xpg.modules.common.ext;

import com.bumptech.glide.request.RequestOptions;

/**
 * The options type that GlideRequests keeps; the app adds no option of its own.
 */
public final class GlideOptions extends RequestOptions implements Cloneable {
}
