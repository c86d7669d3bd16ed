/*
 * Splits a list into consecutive subList views of at most chunkSize elements.
 */
package unnamed

/**
 * 列表分块工具 (ListChunker)
 */
class ListChunker {
    companion object {
        /**
         * 将列表按指定大小分块
         * @param list 原始数据列表
         * @param chunkSize 每个分块的最大大小
         * @return 分块后的子列表集合
         */
        fun <T> chunk(list: List<T>, chunkSize: Int): List<List<T>> {
            val size = list.size
            // This is ceiling division: size 10 with chunkSize 3 gives 12/3 = 4 chunks, and an
            // empty list gives none.
            val chunkCount = (size + chunkSize - 1) / chunkSize  // 计算分块数量
            val result = ArrayList<List<T>>(chunkCount)
            
            for (i in 0 until chunkCount) {
                val from = i * chunkSize
                var to = (i + 1) * chunkSize
                // For the last chunk there, from is 9 and to is 12, clamped to 10.
                if (to >= size) to = size  // 处理最后一个分块可能不完整的情况
                result.add(list.subList(from, to))  // 添加子列表到结果
            }
            return result
        }
    }
}
