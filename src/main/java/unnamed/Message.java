package unnamed;

// Stands for camera-core's UseCase as CameraSession is told of it (attach, pause, resume, send); nothing is called on it here.
public interface Message {
}
