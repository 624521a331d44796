/* Stand-in for Firebase Dynamic Links' DynamicLink (see FirebaseDynamicLinks): the builder makes the
 * short link on this machine. */
package com.google.firebase.dynamiclinks;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class DynamicLink {
    private DynamicLink() {}

    public static final class Builder {
        private Uri link;
        private String domainUriPrefix;

        Builder() {}

        public Builder setLink(Uri link) {
            this.link = link;
            return this;
        }

        public Builder setDomainUriPrefix(String domainUriPrefix) {
            this.domainUriPrefix = domainUriPrefix;
            return this;
        }

        public Builder setAndroidParameters(AndroidParameters parameters) {
            return this;
        }

        public Builder setSocialMetaTagParameters(SocialMetaTagParameters parameters) {
            return this;
        }

        /**
         * The domain prefix and a code made from the long link; without a link or a prefix (or with
         * a link that is no web address) no short link can be made, and the task fails.
         */
        public Task<ShortDynamicLink> buildShortDynamicLink() {
            String scheme = link == null ? null : link.getScheme();
            if (domainUriPrefix == null || domainUriPrefix.isEmpty() || scheme == null || !scheme.startsWith("http")) {
                return Tasks.forException(new IllegalArgumentException("No link or domain prefix to shorten: " + link));
            }
            String code = Integer.toString(link.toString().hashCode() & 0x7fffffff, 36);
            Uri shortLink = Uri.parse(domainUriPrefix.replaceAll("/+$", "") + "/" + code);
            FirebaseDynamicLinks.SHORT_LINKS.put(shortLink.toString(), link);
            return Tasks.forResult(() -> shortLink);
        }
    }

    public static final class AndroidParameters {
        private AndroidParameters() {}

        public static final class Builder {
            public Builder(String packageName) {}

            public AndroidParameters build() {
                return new AndroidParameters();
            }
        }
    }

    public static final class SocialMetaTagParameters {
        private SocialMetaTagParameters() {}

        public static final class Builder {
            public Builder setTitle(String title) {
                return this;
            }

            public Builder setDescription(String description) {
                return this;
            }

            public Builder setImageUrl(Uri imageUrl) {
                return this;
            }

            public SocialMetaTagParameters build() {
                return new SocialMetaTagParameters();
            }
        }
    }
}
