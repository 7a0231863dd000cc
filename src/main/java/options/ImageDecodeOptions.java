package options;

public class ImageDecodeOptions {
}
