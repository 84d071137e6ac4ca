/*
 * Collects trim-path contents and applies them all to one path, last added first.
 */
package unnamed;

import com.airbnb.lottie.animation.content.TrimPathContent;
import com.airbnb.lottie.utils.Utils;

import android.graphics.Path;

import java.util.ArrayList;
import java.util.List;

public class ContentPathList {

    public List<TrimPathContent> contents = new ArrayList<>();

    public void applyToPath(Path path) {

        // Reverse order: with contents A then B, the path is trimmed by B first, then by A.
        for (int i = contents.size() - 1; i >= 0; i--) {

            TrimPathContent content = contents.get(i);

            Utils.applyTrimPathIfNeeded(path, content);
        }
    }

    public void addContent(TrimPathContent content) {
        contents.add(content);
    }

}
