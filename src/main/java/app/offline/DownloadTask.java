package app.offline;

class DownloadTask implements Runnable {

    private final DownloadCallback task;

    public DownloadTask(DownloadCallback task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.manager.handleDownloadSuccess(task.context, task.dto, task.localPath, task.versionKey);
    }
}
