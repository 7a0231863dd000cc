package options;

public class ImageOptions {
}
