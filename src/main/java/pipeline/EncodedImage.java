package pipeline;

public class EncodedImage {
}
