/*
 * Supplies a loader for a File model that opens the file locally as either an InputStream or a
 * ParcelFileDescriptor. A FileOpener decides the data type: StreamFactory and
 * FileDescriptorFactory each pass one to FileLoaderFactory, and its build method wraps that opener
 * in a FileLoader. The loader's buildLoadData pairs a UriDataFetcher with a FileFetcher. The
 * fetcher opens the file in loadData, hands the result to the callback and keeps it so that
 * cleanup can close it later.
 */
package unnamed;

import android.os.ParcelFileDescriptor;
import android.util.Log;

import com.bumptech.glide.load.DataSource;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

/**
 * 根据指定的 {@link File} 得到文件数据的 {@link ModelLoader}。
 *
 * @param <Data> 取决于工厂，数据可以是 {@link java.io.InputStream}
 *               或 {@link ParcelFileDescriptor}。
 */
public final class FileLoader<Data>  implements ModelLoader {

    /**
     * Every fetcher this loader builds shares this opener, which decides both how files are opened
     * and which data class is reported.
     */
    public final FileOpener<Data> fetcherFactory;

    public FileLoader(FileOpener<Data> fetcherFactory) {
        this.fetcherFactory = fetcherFactory;
    }

    /*LoadData 包含一个 DataFetcher，如果 handles 返回 true
    将对符合模型的数据进行检索 (fetches the data)*/
    public final LoadData buildLoadData(Object objectFile, int width, int height,
                                        LoadOptions options) {
        // The model must be a File; any other object throws ClassCastException here.
        File file = (File)objectFile;
        return new LoadData(new UriDataFetcher(file),
                new FileFetcher(file, fetcherFactory));
    }

    // 任何文件都可以处理
    public final boolean handles(Object objectFile) {
        // The cast is the only check, so a non-File model throws ClassCastException instead of
        // returning false.
        File file = (File) objectFile;
        return true;
    }

    /**
     * 用来打开/关闭给定类型的数据。
     *
     * @param <T> 将从 {@code File} 生成的数据类型。
     */
    public interface FileOpener<T> {
        T open(File file) throws FileNotFoundException;

        void close(T data) throws IOException;

        Class<T> getDataClass();
    }

    /**
     * Holds the data opened by loadData until cleanup closes it; each loadData call replaces the
     * field.
     */
    public static final class FileFetcher<Data> implements DataFetcher<Data> {
        // 已打开的数据
        public Data data;
        public final File file;
        public final FileOpener<Data> opener;

        public FileFetcher(File file, FileOpener<Data> opener) {
            this.file = file;
            this.opener = opener;
        }

        // 清除之前数据
        public final void cleanup() {
            // Nothing is closed if loadData never ran or the open failed, and an IOException from
            // close is swallowed so cleanup does not throw it.
            if(data != null) try {
                opener.close(data);
            } catch (IOException e) {
            }
        }

        /**
         * The open happens synchronously inside loadData, so there is nothing in flight to stop.
         */
        public final void cancel() {

        }

        public final Class<Data> getDataClass() {
            return opener.getDataClass();
        }

        public final DataSource getDataSource() {
            // Reported as LOCAL because the data is read directly from a file on the device.
            return DataSource.LOCAL;
        }

        /**
         * 开始加载数据并从调用 {@link DataFetcher.DataCallback#onDataReady(Object)}
         * 或 {@link DataFetcher.DataCallback#onLoadFailed(Exception)} 之一的数据。
         *
         * @param priority Priority 用于检索数据。
         * @param callback 接收成功或错误结果的回调。
         */
        public final void loadData(Priority priority,
                                   DataCallback<? super Data> callback) {
            Object obj;
            try {
                // The opened data goes into the field as well as the local, so cleanup can close
                // it after the callback is done with it.
                obj = data = opener.open(file);
            } catch (FileNotFoundException e) {
                // Logging only happens when DEBUG is loggable for the "FileLoader" tag; the
                // failure reaches the callback either way.
                if (Log.isLoggable("FileLoader", Log.DEBUG)) {
                    Log.d("FileLoader", "Failed to open file", e);
                }
                callback.onLoadFailed(e);
                // Returning here means a failed open reaches only onLoadFailed, never onDataReady.
                return;
            }
            callback.onDataReady((Data) obj);
        }
    }

    /**
     * {@link ModelLoader} 转为通用负载的工厂。
     *
     * @param <Data> 将加载的数据类型。
     */
    public static class FileLoaderFactory<Data> implements ModelLoaderFactory<File, Data> {
        public final FileOpener<Data> opener;

        public FileLoaderFactory(FileOpener<Data> opener) {
            this.opener = opener;
        }

        // 用该工厂的 FileOpener 创建 FileLoader
        public final ModelLoader<File, Data> build(LoaderRegistry multiModelLoaderFactory) {
            // The registry argument is ignored, and every loader built from this factory shares
            // the factory's opener.
            return new FileLoader<>(opener);
        }
    }

    /**
     * {@link ModelLoaderFactory} 生成 {@link InputStream} 给定 {@link File} 类型的 model。
     */
    public static final class StreamFactory extends FileLoaderFactory<InputStream> {

        public StreamFactory() {
            // Each file opens as a FileInputStream, so a missing file surfaces as
            // FileNotFoundException in loadData.
            super(new FileOpener<InputStream>() {
                public final InputStream open(File file) throws FileNotFoundException {
                    return new FileInputStream(file);
                }

                public final void close(InputStream inputStream) throws IOException {
                    inputStream.close();
                }

                public final Class<InputStream> getDataClass() {
                    return InputStream.class;
                }
            });
        }
    }

    /**
     * {@link ModelLoaderFactory} 生成 {@link ParcelFileDescriptor} 给定 {@link File} 类型的 model。
     */
    public static final class FileDescriptorFactory extends FileLoaderFactory<ParcelFileDescriptor> {

        public FileDescriptorFactory() {
            super(new FileOpener<ParcelFileDescriptor>() {
                public final ParcelFileDescriptor open(File file) throws FileNotFoundException {
                    // Opens the file read-only; ParcelFileDescriptor.open throws
                    // FileNotFoundException when the file cannot be opened.
                    return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
                }

                public final void close(ParcelFileDescriptor parcelFileDescriptor) throws IOException {
                    parcelFileDescriptor.close();
                }

                public final Class<ParcelFileDescriptor> getDataClass() {
                    return ParcelFileDescriptor.class;
                }
            });
        }
    }
}
