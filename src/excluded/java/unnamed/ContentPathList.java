package unnamed;

import android.graphics.Path;

import java.util.ArrayList;
import java.util.List;

public class ContentPathList {

    public List<ShapeContent> contents = new ArrayList<>();

    public void applyToPath(Path path) {

        for (int i = contents.size() - 1; i >= 0; i--) {

            ShapeContent content = contents.get(i);

            ShapeUtils.applyToPath(path, content);
        }
    }

    public void addContent(ShapeContent content) {
        contents.add(content);
    }

}
